package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import android.os.Bundle;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * One discussion (message_uuid), opened from its row with the row's stripe colour (img_color 0, 1 or 2).
 */
public class Act_DiscussSingle extends Act_Plain {
    public String message_uuid;
    public int img_color;

    public Act_DiscussSingle() {
        super(R.string.discuss);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message_uuid = getIntent().getStringExtra("message_uuid");
        img_color = getIntent().getIntExtra("img_color", 0);
    }
}
