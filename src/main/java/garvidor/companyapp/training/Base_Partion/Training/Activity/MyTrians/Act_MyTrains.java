package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * The signed-in user's trainings, opened from a dashboard button.
 */
public class Act_MyTrains extends Act_Plain {
    public Act_MyTrains() {
        super(R.string.my_trainings);
    }
}
