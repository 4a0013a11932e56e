/*
 * Shows the product screen with its title and back button, and keeps the product_uuid it was
 * opened with.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import android.os.Bundle;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * One product of the shop (product_uuid), opened from a dashboard button.
 */
public class Act_ShopProductSingle extends Act_Plain {
    public String product_uuid;

    public Act_ShopProductSingle() {
        super(R.string.product);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the opener passed no product_uuid extra.
        product_uuid = getIntent().getStringExtra("product_uuid");
    }
}
