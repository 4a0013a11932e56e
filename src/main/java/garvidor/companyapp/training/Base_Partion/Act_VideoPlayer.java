package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.R;

/**
 * Plays the video at the address file_name, with the player's controls. Callers also hand a "type" (the
 * text "online" or the number 1): every video here is played from its address.
 */
public class Act_VideoPlayer extends AppCompatActivity {
    public VideoView videoView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.videoo_file);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        videoView = new VideoView(this);
        ((FrameLayout) findViewById(R.id.fl_view)).addView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("file_name")));
        videoView.start();
    }
}
