package garvidor.companyapp.training.Base_Partion.Splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The launcher, and the screen the app restarts at after a logout: shows the splash, then opens the home.
 */
public class Splash extends AppCompatActivity {
    /**
     * How long the splash shows, in milliseconds.
     */
    public static final long DELAY = 1500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable openHome = () -> {
        startActivity(new Intent(this, Act_Main.class));
        finish();
    };

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Global.BASE_GARVIDOR_PDF = new ClsSharedPreference(this).get_file_url() + "apps/pdfReader.apk";
        handler.postDelayed(openHome, DELAY);
    }

    /**
     * Only a splash that is still there when its delay ends opens the home.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(openHome);
        super.onDestroy();
    }

    /**
     * The configs that the last home payload brought (Act_Main keeps them); none before the first.
     */
    public static List<Obj_Configs> GetConfigs(Context context) {
        return new Gson().fromJson(new ClsSharedPreference(context).get_configs(), new TypeToken<List<Obj_Configs>>() {
        }.getType());
    }
}
