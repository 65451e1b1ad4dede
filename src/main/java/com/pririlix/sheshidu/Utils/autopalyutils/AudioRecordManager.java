/*
 * Application-wide recorder: the save path, maximum length and listener set on it apply to the
 * next startRecord. startRecord creates a timestamped .aac file and starts a MediaRecorder at 16
 * kHz and 32 kbit/s. It then runs two main-thread callbacks: tick reports the elapsed seconds once
 * a second and calls stopRecord at the maximum, and level reports loudness every 150 ms.
 * stopRecord cancels both, stops and releases the recorder, and gives the listener either the file
 * and its length or the short-take notice. A non-null recorder marks a recording in progress, so a
 * second startRecord is ignored.
 */
package com.pririlix.sheshidu.Utils.autopalyutils;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;

/**
 * Records a voice take (AAC) with MediaRecorder into the save path, for at most the maximum
 * duration. startRecord begins, stopRecord ends it; the listener hears every step and gets the file
 * and its length in onFinish (a take under one second is dropped with setAudioShortTipView).
 */
public class AudioRecordManager {

    private static final String TAG = "AudioRecordManager";
    private static AudioRecordManager instance;

    private final Context context;
    /**
     * The handler uses the main looper, so both timer callbacks and the listener calls they make
     * run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String audioSavePath;
    private int maxVoiceDuration = 60;
    private IAudioRecordListener listener;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;

    private AudioRecordManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordManager(context);
        }
        return instance;
    }

    public void setAudioSavePath(String path) {
        this.audioSavePath = path;
    }

    /** Longest take in seconds; recording stops by itself at that length. */
    public void setMaxVoiceDuration(int seconds) {
        this.maxVoiceDuration = seconds;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        if (recorder != null) {
            return;
        }
        if (listener != null) {
            listener.initTipView();
        }
        // Without a save path, the take goes to the app's cache directory.
        File dir = audioSavePath != null ? new File(audioSavePath) : context.getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        audioFile = new File(dir, System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(16000);
            recorder.setAudioEncodingBitRate(32000);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e(TAG, "startRecord", e);
            // On failure the recorder is released and cleared so a later startRecord can try
            // again. The listener gets destroyTipView but never onStartRecord.
            recorder.release();
            recorder = null;
            if (listener != null) {
                listener.destroyTipView();
            }
            return;
        }
        // elapsedRealtime does not follow changes to the wall clock, so the measured length cannot
        // jump.
        startTime = SystemClock.elapsedRealtime();
        if (listener != null) {
            listener.setRecordingTipView();
            listener.onStartRecord();
        }
        // The first tick comes after one second and reports 1; level runs at once.
        handler.postDelayed(tick, 1000);
        handler.post(level);
    }

    private int elapsedSeconds() {
        // Whole seconds, truncated: 1999 ms gives 1.
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            int seconds = elapsedSeconds();
            // With the default of 60, the tick at 60 seconds calls stopRecord instead of reporting
            // 60.
            if (seconds >= maxVoiceDuration) {
                stopRecord();
                return;
            }
            if (listener != null) {
                listener.setTimeoutTipView(seconds);
            }
            handler.postDelayed(this, 1000);
        }
    };

    private final Runnable level = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            int amplitude = 0;
            try {
                amplitude = recorder.getMaxAmplitude();
            } catch (Exception e) {
                Log.e(TAG, "getMaxAmplitude", e);
            }
            if (listener != null) {
                // 0..32767 in seven steps.
                listener.onAudioDBChanged(Math.min(7, amplitude * 8 / 32768));
            }
            handler.postDelayed(this, 150);
        }
    };

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(tick);
        handler.removeCallbacks(level);
        // Measured before stop and capped at the maximum, because a late tick can let the elapsed
        // time pass it slightly.
        int duration = Math.min(elapsedSeconds(), maxVoiceDuration);
        try {
            recorder.stop();
        } catch (Exception e) {
            // A take stopped right after starting has no data.
            Log.e(TAG, "stopRecord", e);
            // Setting the length to zero sends a failed stop into the short-take branch below,
            // which deletes the file.
            duration = 0;
        }
        recorder.release();
        recorder = null;
        // With no listener, the file is kept whatever its length, and nobody is told.
        if (listener == null) {
            return;
        }
        // A short take gets its tip before the tip view is destroyed; a saved take has the tip
        // view destroyed before onFinish.
        if (duration < 1) {
            audioFile.delete();
            listener.setAudioShortTipView();
            listener.destroyTipView();
        } else {
            listener.destroyTipView();
            listener.onFinish(Uri.fromFile(audioFile), duration);
        }
    }
}
