package com.pririlix.sheshidu.chat.manager;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * "按住 说话" button of the chat: holding it records a voice message (AAC, into the app's record
 * folder); releasing sends it to the AudioFinishRecorderListener with its length in seconds;
 * sliding the finger up out of the button and releasing cancels. A take shorter than a second is
 * dropped. Nothing is recorded until setHasRecordPromission(true). While a take records, the
 * chat shows its indicator: "statSpeak" is posted on EventBus when it starts, "stopSpeak" when it ends.
 */
public class AudioRecordButton extends AppCompatButton {

    private static final String TAG = "AudioRecordButton";
    private static final int CANCEL_DISTANCE_DP = 50;

    private boolean hasRecordPermission;
    private AudioFinishRecorderListener listener;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private boolean wantCancel;

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public AudioRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("按住 说话");
    }

    public void setHasRecordPromission(boolean hasRecordPermission) {
        this.hasRecordPermission = hasRecordPermission;
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasRecordPermission) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                wantCancel = false;
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    float limit = -CANCEL_DISTANCE_DP * getResources().getDisplayMetrics().density;
                    wantCancel = event.getY() < limit;
                    setText(wantCancel ? "松开手指 取消发送" : "松开 结束");
                }
                break;
            case MotionEvent.ACTION_UP:
                finishRecording(wantCancel);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishRecording(true);
                break;
            default:
                break;
        }
        return true;
    }

    private void startRecording() {
        File dir = FileUtils.getAppRecordDir(getContext());
        audioFile = new File(dir, System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e(TAG, "startRecording", e);
            recorder.release();
            recorder = null;
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        setText("松开 结束");
        EventBus.getDefault().post("statSpeak");
    }

    private void finishRecording(boolean cancel) {
        setText("按住 说话");
        if (recorder == null) {
            return;
        }
        float seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
        boolean ok = true;
        try {
            recorder.stop();
        } catch (Exception e) {
            Log.e(TAG, "finishRecording", e);
            ok = false;
        }
        recorder.release();
        recorder = null;
        EventBus.getDefault().post("stopSpeak");
        if (cancel || !ok || seconds < 1f) {
            audioFile.delete();
            if (!cancel) {
                Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (listener != null) {
            listener.onFinish(seconds, audioFile.getAbsolutePath());
        }
    }
}
