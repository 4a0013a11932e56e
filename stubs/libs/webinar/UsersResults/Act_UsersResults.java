package webinar.UsersResults;

import android.os.Bundle;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * Stands in for the screen of the same name in the maker's webinar module (not served): the users' results
 * of a product (product_uuid), as a plain screen of the app.
 */
public class Act_UsersResults extends Act_Plain {
    public String product_uuid;

    public Act_UsersResults() {
        super(R.string.users_results);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        product_uuid = getIntent().getStringExtra("product_uuid");
    }
}
