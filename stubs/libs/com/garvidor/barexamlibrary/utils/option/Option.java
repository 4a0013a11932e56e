package com.garvidor.barexamlibrary.utils.option;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stands in for the entry of the maker's quiz module (com.garvidor.barexamlibrary, not served): start opens
 * the module's screen, here a plain one that names the module and shows the arguments it was given.
 */
public class Option extends Activity {
    public static void start(Activity activity, String apiUrl, String apiToken, String uuid, String extra) {
        activity.startActivity(new Intent(activity, Option.class).putExtra("api_url", apiUrl)
                .putExtra("api_token", apiToken).putExtra("uuid", uuid).putExtra("extra", extra));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("آزمون\n" + getIntent().getStringExtra("api_url") + "\n" + getIntent().getStringExtra("api_token")
                + "\n" + getIntent().getStringExtra("uuid") + "\n" + getIntent().getStringExtra("extra"));
        setContentView(text);
    }
}
