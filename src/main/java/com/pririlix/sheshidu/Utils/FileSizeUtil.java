/*
 * Returns the size of one file, or the total size of every file under a folder, in the unit picked
 * by sizeType. The value is rounded half-up to two decimals. getFileOrFilesSize gets the byte
 * count from file.length() or from the recursive walk in getFileSizes. It then passes that count
 * to formatFileSize.
 */
package com.pririlix.sheshidu.Utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 文件或文件夹大小，按 sizeType 换算（1 B，2 KB，3 MB，4 GB），保留两位小数。
 */
public class FileSizeUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        // A path that does not exist is not a directory, and File.length() returns 0 for it, so
        // the result is 0.
        long blockSize = file.isDirectory() ? getFileSizes(file) : file.length();
        return formatFileSize(blockSize, sizeType);
    }

    private static long getFileSizes(File dir) {
        long size = 0;
        File[] list = dir.listFiles();
        if (list != null) {
            for (File f : list) {
                // Walks down into subfolders. A folder whose listing fails (listFiles returns
                // null) adds 0.
                size += f.isDirectory() ? getFileSizes(f) : f.length();
            }
        }
        return size;
    }

    private static double formatFileSize(long fileS, int sizeType) {
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = fileS / 1024d;
                break;
            case SIZETYPE_MB:
                value = fileS / 1048576d;
                break;
            case SIZETYPE_GB:
                value = fileS / 1073741824d;
                break;
            default:
                value = fileS;
                break;
        }
        // Example: 1536 bytes with SIZETYPE_KB gives 1.5. A sizeType outside 2–4 returns plain
        // bytes.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
