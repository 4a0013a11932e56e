package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * The signed-in user's favourite products, opened from a dashboard button.
 */
public class Act_User_Favorite extends Act_Plain {
    public Act_User_Favorite() {
        super(R.string.favorites);
    }
}
