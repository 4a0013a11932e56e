package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.R;

/**
 * Where a subscription is bought or renewed: of the kind type_param ("support") for the product
 * product_uuid. No file of the app describes the screen itself: it stands in its plainest form, its title
 * and a back button.
 */
public class Act_Shared extends AppCompatActivity {
    public String type_param;
    public String product_uuid;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.subscription);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        type_param = getIntent().getStringExtra("type_param");
        product_uuid = getIntent().getStringExtra("product_uuid");
    }
}
