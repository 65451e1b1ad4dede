package com.pririlix.sheshidu.chat.util;

import android.net.Uri;

/**
 * 用于更新语音播放条
 */
public interface IAudioPlayListener {

    /**
     * 播放开始时触发该方法
     * @param currentPlayUri
     */
    public void onStart(Uri currentPlayUri);

    /**
     * 播放完毕后触发该方法
     * @param currentPlayUri
     */
    public void onComplete(Uri currentPlayUri);

    /**
     * 播放停止时触发该方法
     * @param currentPlayUri
     */
    public void onStop(Uri currentPlayUri);

}
