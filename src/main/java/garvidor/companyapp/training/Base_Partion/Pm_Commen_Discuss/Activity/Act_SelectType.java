package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.R;

/**
 * Where the kind of a new question is chosen, for the forum (type_product 4, p_uuid) or for a product's
 * or webinar's discussion (type_product 2, product_uuid, webinar_uuid). No file of the app describes the
 * screen itself: it stands in its plainest form, its title and a back button.
 */
public class Act_SelectType extends AppCompatActivity {
    public String p_uuid;
    public String product_uuid;
    public String webinar_uuid;
    public int type_product;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.select_type);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        p_uuid = getIntent().getStringExtra("p_uuid");
        product_uuid = getIntent().getStringExtra("product_uuid");
        webinar_uuid = getIntent().getStringExtra("webinar_uuid");
        type_product = getIntent().getIntExtra("type_product", 0);
    }
}
