package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import android.os.Bundle;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * Where the kind of a new question is chosen, for the forum (type_product 4, p_uuid) or for a product's
 * or webinar's discussion (type_product 2, product_uuid, webinar_uuid).
 */
public class Act_SelectType extends Act_Plain {
    public String p_uuid;
    public String product_uuid;
    public String webinar_uuid;
    public int type_product;

    public Act_SelectType() {
        super(R.string.select_type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p_uuid = getIntent().getStringExtra("p_uuid");
        product_uuid = getIntent().getStringExtra("product_uuid");
        webinar_uuid = getIntent().getStringExtra("webinar_uuid");
        type_product = getIntent().getIntExtra("type_product", 0);
    }
}
