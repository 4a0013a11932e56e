package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared;

import android.os.Bundle;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * Where a subscription is bought or renewed: of the kind type_param ("support") for the product
 * product_uuid.
 */
public class Act_Shared extends Act_Plain {
    public String type_param;
    public String product_uuid;

    public Act_Shared() {
        super(R.string.subscription);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type_param = getIntent().getStringExtra("type_param");
        product_uuid = getIntent().getStringExtra("product_uuid");
    }
}
