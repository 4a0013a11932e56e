/*
 * Shows the training screen with its title and back button, and keeps the product_uuid it was
 * opened with.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import android.os.Bundle;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * One training (product_uuid), opened from a dashboard button.
 */
public class Act_Training_Single extends Act_Plain {
    public String product_uuid;

    public Act_Training_Single() {
        super(R.string.training);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the opener passed no product_uuid extra.
        product_uuid = getIntent().getStringExtra("product_uuid");
    }
}
