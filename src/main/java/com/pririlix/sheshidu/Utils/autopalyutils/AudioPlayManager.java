/*
 * Singleton that owns at most one MediaPlayer at a time, together with the Uri and listener of the
 * take it plays. startPlay first stops any current take, whose listener gets onStop. It then
 * prepares synchronously and starts. Completion, an error or a failed start release the player
 * through finish. The listener gets onStart after a successful start, onComplete at the end, and
 * onStop on an error or an early stop.
 */
package com.pririlix.sheshidu.Utils.autopalyutils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * Plays one voice take at a time with MediaPlayer. Starting a take stops the one playing; the
 * listener hears the start, an early stop and the end.
 */
public class AudioPlayManager {

    private static final String TAG = "AudioPlayManager";
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    private MediaPlayer mediaPlayer;
    private Uri playingUri;
    private IAudioPlayListener playListener;

    private AudioPlayManager() {
    }

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void startPlay(Context context, final Uri audioUri, final IAudioPlayListener listener) {
        stopPlay();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        playingUri = audioUri;
        playListener = listener;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish(player);
                if (listener != null) {
                    listener.onComplete(audioUri);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                finish(player);
                if (listener != null) {
                    listener.onStop(audioUri);
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            player.setDataSource(context, audioUri);
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.e(TAG, "startPlay", e);
            finish(player);
            if (listener != null) {
                listener.onStop(audioUri);
            }
            return;
        }
        if (listener != null) {
            listener.onStart(audioUri);
        }
    }

    private void finish(MediaPlayer player) {
        player.release();
        // Release always happens, but the fields are cleared only while this player is still the
        // current one, so finishing an older player leaves a newer take's state intact.
        if (mediaPlayer == player) {
            mediaPlayer = null;
            playingUri = null;
            playListener = null;
        }
    }

    public void stopPlay() {
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        // The Uri and listener are read before finish clears them, so onStop can still name the
        // stopped take.
        Uri uri = playingUri;
        IAudioPlayListener listener = playListener;
        try {
            // stop throws IllegalStateException when the player is in the wrong state; that is
            // logged, and the player is still released and the listener still told.
            player.stop();
        } catch (IllegalStateException e) {
            Log.e(TAG, "stopPlay", e);
        }
        finish(player);
        if (listener != null) {
            listener.onStop(uri);
        }
    }
}
