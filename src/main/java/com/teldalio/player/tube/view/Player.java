/*
 * Fills the screen with a VideoView created in code and starts playing the URI from the "url"
 * extra as soon as the activity is created.
 */
package com.teldalio.player.tube.view;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the video whose address (a file:// or http:// URL) is given as the "url" extra.
 */
public class Player extends Activity {
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
