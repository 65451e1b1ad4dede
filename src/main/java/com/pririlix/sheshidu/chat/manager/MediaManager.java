package com.pririlix.sheshidu.chat.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays voice messages (a file path or a URL) one at a time with a shared MediaPlayer. A new
 * sound replaces the one playing; pause stops the sound where it is; release frees the player
 * when the screen goes away.
 */
public class MediaManager {

    private static final String TAG = "MediaManager";
    private static MediaPlayer mediaPlayer;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.reset();
                    return true;
                }
            });
        } else {
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setDataSource(filePath);
            // Asynchronous, so a URL does not block the screen while it buffers.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "playSound", e);
            mediaPlayer.reset();
        }
    }

    public static void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
