package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Toast;

import java.io.IOException;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Plays the voice whose address the caller left in the LinkVoiceComment setting, from when it is ready
 * until it ends or the dialog closes.
 */
public class Dialog_Play_Voice extends Act_Plain {
    public MediaPlayer player;

    public Dialog_Play_Voice() {
        super(R.string.voice_file);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
