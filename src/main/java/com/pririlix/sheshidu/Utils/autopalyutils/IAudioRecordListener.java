package com.pririlix.sheshidu.Utils.autopalyutils;

import android.net.Uri;

/**
 * Follows a recording of AudioRecordManager, so the screen can show its state.
 */
public interface IAudioRecordListener {

    /** Before the recorder starts. */
    void initTipView();

    /** The recorder has started. */
    void onStartRecord();

    /** Loudness of the input, 0 to 7, a few times a second. */
    void onAudioDBChanged(int db);

    /** Recording is under way. */
    void setRecordingTipView();

    /** The take was stopped before a whole second; it is dropped. */
    void setAudioShortTipView();

    /** Once a second while recording: the seconds recorded so far. */
    void setTimeoutTipView(int time);

    /** The take is being cancelled. */
    void setCancelTipView();

    /** The recording has ended, whatever the outcome. */
    void destroyTipView();

    /** The take is saved: its file and length in whole seconds. */
    void onFinish(Uri audioPath, int duration);
}
