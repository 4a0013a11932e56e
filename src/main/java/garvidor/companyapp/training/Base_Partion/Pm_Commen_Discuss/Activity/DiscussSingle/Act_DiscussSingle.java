package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.R;

/**
 * One discussion (message_uuid), opened from its row with the row's stripe colour (img_color 0, 1 or 2).
 * No file of the app describes the screen itself: it stands in its plainest form, its title and a back
 * button.
 */
public class Act_DiscussSingle extends AppCompatActivity {
    public String message_uuid;
    public int img_color;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.discuss);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        message_uuid = getIntent().getStringExtra("message_uuid");
        img_color = getIntent().getIntExtra("img_color", 0);
    }
}
