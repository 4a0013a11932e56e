package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.content.Intent;
import android.os.Bundle;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.SingleNew.Act_TicketFani;
import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;

/**
 * One course (product_uuid), opened from a dashboard button, with its support button: the course's support
 * ticket, for a signed-in user; a guest is asked to sign in first.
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
        getLayoutInflater().inflate(R.layout.layout_course_single, findViewById(R.id.fl_view), true);
        findViewById(R.id.tvSupport).setOnClickListener(v -> {
            if (new ClsSharedPreference(this).isLoggedIn()) {
                startActivity(new Intent(this, Act_TicketFani.class).putExtra("product_uuid", product_uuid));
            } else {
                Dialog_Custom.showLogin(this);
            }
        });
    }
}
