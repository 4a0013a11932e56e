package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.os.Bundle;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * One course (product_uuid), opened from a dashboard button.
 */
public class Act_Course_Single_New extends Act_Plain {
    public String product_uuid;

    public Act_Course_Single_New() {
        super(R.string.course);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        product_uuid = getIntent().getStringExtra("product_uuid");
    }
}
