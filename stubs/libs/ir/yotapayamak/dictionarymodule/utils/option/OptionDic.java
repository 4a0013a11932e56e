package ir.yotapayamak.dictionarymodule.utils.option;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stands in for the entry of the maker's dictionary module (ir.yotapayamak.dictionarymodule, not served):
 * start opens the module's screen, here a plain one that names the module and shows the arguments it was
 * given.
 */
public class OptionDic extends Activity {
    public static void start(Activity activity, String baseUrl, String appId, int count) {
        activity.startActivity(new Intent(activity, OptionDic.class).putExtra("base_url", baseUrl)
                .putExtra("app_id", appId).putExtra("count", count));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("دیکشنری\n" + getIntent().getStringExtra("base_url") + "\n" + getIntent().getStringExtra("app_id")
                + "\n" + getIntent().getIntExtra("count", 0));
        setContentView(text);
    }
}
