/*
 * Question screen shell. The constructor hands Act_Plain the question title string, and onCreate
 * keeps the message_uuid extra after the base setup, null when the intent has none.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import android.os.Bundle;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * One question of the forum (message_uuid), opened from a dashboard button.
 */
public class Act_ForumSingle extends Act_Plain {
    public String message_uuid;

    public Act_ForumSingle() {
        super(R.string.question);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message_uuid = getIntent().getStringExtra("message_uuid");
    }
}
