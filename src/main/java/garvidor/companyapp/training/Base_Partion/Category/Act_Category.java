package garvidor.companyapp.training.Base_Partion.Category;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * The categories, opened from a dashboard button.
 */
public class Act_Category extends Act_Plain {
    public Act_Category() {
        super(R.string.home_categories);
    }
}
