package com.pririlix.sheshidu.Utils.gsyvideoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.pririlix.sheshidu.R;

/**
 * Full-screen player of a post's video (extra "videoUrl"): a VideoView with the system controls,
 * started as soon as it is prepared. Back closes it.
 */
public class SimplePlayerVideoPlayerActivity extends AppCompatActivity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_player);
        videoView = findViewById(R.id.video_player);
        videoView.setMediaController(new MediaController(this));
        String videoUrl = getIntent().getStringExtra("videoUrl");
        if (videoUrl != null) {
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.setOnPreparedListener(mp -> videoView.start());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }
}
