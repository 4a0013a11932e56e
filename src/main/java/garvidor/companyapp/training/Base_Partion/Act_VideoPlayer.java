package garvidor.companyapp.training.Base_Partion;

import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * Plays the video at the address file_name, with the player's controls. Callers also hand a "type" (the
 * text "online" or the number 1): every video here is played from its address.
 */
public class Act_VideoPlayer extends Act_Plain {
    public VideoView videoView;

    public Act_VideoPlayer() {
        super(R.string.videoo_file);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        ((FrameLayout) findViewById(R.id.fl_view)).addView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("file_name")));
        videoView.start();
    }
}
