package garvidor.companyapp.training.Component;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import garvidor.companyapp.training.Base_Partion.Channel.Model.PlayerEvent;

/**
 * Plays the app's copy of a voice, one at a time, named by its server path, and tells the screens how it
 * goes with PlayerEvents on the EventBus: player_prepare, player_status_icon, player_info (twice a
 * second while it plays) and player_stoped.
 */
public class PlayerProvider {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private boolean ready;
    private String path;
    private float speed = 1;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            post("player_info");
            handler.postDelayed(this, 500);
        }
    };

    PlayerProvider(Context context) {
        this.context = context;
    }

    /**
     * Plays the voice; pauses or resumes it when it is the one playing.
     */
    public void startPlaying(String path) {
        if (player != null && path.equals(this.path)) {
            if (!ready) return;
            if (player.isPlaying()) {
                player.pause();
                handler.removeCallbacks(progress);
            } else {
                start();
            }
            post("player_status_icon");
            return;
        }
        stop();
        this.path = path;
        player = new MediaPlayer();
        player.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        player.setOnPreparedListener(mp -> {
            ready = true;
            start();
            post("player_prepare");
            post("player_status_icon");
        });
        player.setOnCompletionListener(mp -> stop());
        post("player_prepare");
        try {
            player.setDataSource(Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(path), -1).getPath());
            player.prepareAsync();
        } catch (IOException e) {
            stop();
        }
    }

    private void start() {
        player.start();
        // Each speed that the button shows is the one the voice plays at, 1 included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    /** The message whose voice plays: the player goes by the voice's path alone. */
    public void setMessageId(String uuid) {
    }

    /** Stops the voice if it is the one playing (before its file is deleted). */
    public void checkStop(String path) {
        if (path.equals(this.path)) stop();
    }

    /** Moves the voice, if it is the one playing, to the percent of its length. */
    public void seekToPlayer(float percent, String path) {
        if (ready && path.equals(this.path)) {
            player.seekTo((int) (player.getDuration() * percent / 100));
            post("player_info");
        }
    }

    public float getSpeed() {
        return speed;
    }

    /** The next speed: 1, 1.5, 2, then 1 again. */
    public void setSpeed() {
        speed = speed >= 2 ? 1 : speed + 0.5f;
        if (ready && player.isPlaying()) start();
        post("player_status_icon");
    }

    void stop() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
            ready = false;
            post("player_stoped");
        }
        path = null;
    }

    private void post(String type) {
        EventBus.getDefault().post(new PlayerEvent(type, player != null && !ready, ready ? player.getCurrentPosition() : 0,
                ready ? player.getDuration() : 0, ready && player.isPlaying() ? "icon_pause" : "icon_play"));
    }
}
