/*
 * Channel screen shell. The constructor hands Act_Plain the channel title string, and onCreate
 * keeps the uuid extra after the base setup, null when the intent has none.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import android.os.Bundle;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * One channel (uuid), opened from a dashboard button.
 */
public class Act_ChannelSingle extends Act_Plain {
    public String uuid;

    public Act_ChannelSingle() {
        super(R.string.channel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uuid = getIntent().getStringExtra("uuid");
    }
}
