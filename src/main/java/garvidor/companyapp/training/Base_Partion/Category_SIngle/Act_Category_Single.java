/*
 * Category screen shell. The constructor hands Act_Plain the category title string, and onCreate
 * keeps the product_uuid extra after the base setup, null when the intent has none.
 */
package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import android.os.Bundle;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * One category of products (product_uuid), opened from a dashboard button.
 */
public class Act_Category_Single extends Act_Plain {
    public String product_uuid;

    public Act_Category_Single() {
        super(R.string.category);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        product_uuid = getIntent().getStringExtra("product_uuid");
    }
}
