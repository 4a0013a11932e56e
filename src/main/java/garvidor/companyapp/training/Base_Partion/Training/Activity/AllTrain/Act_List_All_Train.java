package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import android.os.Bundle;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * The trainings, all or those of one category (category_uuid), opened from a dashboard button.
 */
public class Act_List_All_Train extends Act_Plain {
    public String category_uuid;

    public Act_List_All_Train() {
        super(R.string.home_trainings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category_uuid = getIntent().getStringExtra("category_uuid");
    }
}
