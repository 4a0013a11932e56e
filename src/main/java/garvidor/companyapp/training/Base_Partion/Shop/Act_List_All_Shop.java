package garvidor.companyapp.training.Base_Partion.Shop;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * The shop, opened from a dashboard button.
 */
public class Act_List_All_Shop extends Act_Plain {
    public Act_List_All_Shop() {
        super(R.string.home_shop);
    }
}
