package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Plays the voice whose address the caller left in the LinkVoiceComment setting, from when it is ready
 * until it ends or the dialog closes.
 */
public class Dialog_Play_Voice extends AppCompatActivity {
    public MediaPlayer player;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.voice_file);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        player = new MediaPlayer();
        player.setOnPreparedListener(MediaPlayer::start);
        try {
            player.setDataSource(new ClsSharedPreference(this).getLinkVoiceComment());
            player.prepareAsync();
        } catch (IOException e) {
            Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
