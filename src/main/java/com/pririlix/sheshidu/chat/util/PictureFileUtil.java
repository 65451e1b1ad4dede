/*
 * Opens Android pickers for the caller's Activity so the user can choose one picture, one video or
 * a file, with the result returned later to that Activity under the given requestCode. The three
 * gallery methods build the same PictureSelector chain and differ only in the media filter passed
 * to openGallery and in the isGif flag. openFile instead starts MaterialFilePicker. No state is
 * kept between calls, and each method returns as soon as the picker is launched, so the caller
 * must handle the selection in its own onActivityResult by matching requestCode.
 */
package com.pririlix.sheshidu.chat.util;

import android.app.Activity;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.nbsp.materialfilepicker.MaterialFilePicker;

/**
 * 用于控制图库图片的产生
 */

public class PictureFileUtil {
    /**
     * 打开图库图片 头像
     *
     * @param activity    activity
     * @param requestCode requestCode
     */
    public static void openGalleryPic(Activity activity, int requestCode) {
        // Launches the image gallery with GIFs listed. The MULTIPLE mode UI is used, but
        // maxSelectNum(1) caps the pick at one item, and isSingleDirectReturn only matters in
        // SINGLE mode. The chosen image is compressed to quality 80, except that files under 10 KB
        // are left as they are. isEnableCrop(false) leaves cropping off, so the crop options
        // further down (aspect ratio 3:2, free-style frame, grid, cutOutQuality 90) take effect
        // only if cropping is switched on. forResult does not return the selection.
        // PictureSelector delivers it to the activity's onActivityResult with this requestCode.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picturselt_WeChat_style)// 主题样式(不设置为默认样式)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(1)
                .maxVideoSelectNum(0) // 设置最大视频选择数量,如果没有单独设置的需求则可以不设置,同用maxSelectNum字段
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .setRequestedOrientation(-1)// 屏幕旋向
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)
                .withAspectRatio(3, 2)
                .hideBottomControls(true)
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(10)// 小于多少kb的图片不压缩
                .videoMaxSecond(20)
                .recordVideoSecond(15)
                .forResult(requestCode);
    }

    /**
     * 打开图库图片 不显示gif
     *
     * @param activity    activity
     * @param requestCode requestCode
     */
    public static void openGalleryFalsegif(Activity activity, int requestCode) {
        // Builds the same chain as openGalleryPic, and the only difference is isGif(false), which
        // keeps GIF images out of the list. When a shared option such as compressQuality or
        // maxSelectNum changes, it should be changed in all three gallery methods so they stay
        // alike.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picturselt_WeChat_style)// 主题样式(不设置为默认样式)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(1)
                .maxVideoSelectNum(0) // 设置最大视频选择数量,如果没有单独设置的需求则可以不设置,同用maxSelectNum字段
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .setRequestedOrientation(-1)// 屏幕旋向
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)
                .withAspectRatio(3, 2)
                .hideBottomControls(true)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(10)// 小于多少kb的图片不压缩
                .videoMaxSecond(20)
                .recordVideoSecond(15)
                .forResult(requestCode);
    }

    /**
     * 打开图库视频
     *
     * @param activity    activity
     * @param requestCode requestCode
     */
    public static void openGalleryAudio(Activity activity, int requestCode) {
        // Builds the same chain with PictureMimeType.ofVideo(), so only videos are listed and the
        // camera button records video. videoMaxSecond(20) limits which videos the list shows by
        // length. recordVideoSecond(15) caps a camera recording at 15 seconds. The GIF, image
        // compression and crop settings are copied from the image methods. As in the other
        // methods, the pick is limited to one item by maxSelectNum(1), and it comes back through
        // onActivityResult under requestCode.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picturselt_WeChat_style)// 主题样式(不设置为默认样式)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(1)
                .maxVideoSelectNum(0) // 设置最大视频选择数量,如果没有单独设置的需求则可以不设置,同用maxSelectNum字段
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .setRequestedOrientation(-1)// 屏幕旋向
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)
                .withAspectRatio(3, 2)
                .hideBottomControls(true)
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(10)// 小于多少kb的图片不压缩
                .videoMaxSecond(20)
                .recordVideoSecond(15)
                .forResult(requestCode);
    }

    /**
     * 打开文件管理器
     */
    public static void openFile(Activity activity, int requestCode) {
        // Starts MaterialFilePicker on the given activity. withFilterDirectories(true) lets the
        // list of directories be filtered, and withHiddenFiles(true) includes hidden files and
        // folders. start() only launches the picker. The chosen file reaches the activity's
        // onActivityResult under requestCode, so that code must not clash with the codes used for
        // the gallery methods when one activity uses both.
        new MaterialFilePicker()
                .withActivity(activity)
                .withRequestCode(requestCode)
                .withFilterDirectories(true) // Set directories filterable
                .withHiddenFiles(true) // Show hidden files and folders
                .start();
    }

}
