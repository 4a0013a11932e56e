package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * The channels, opened from a dashboard button.
 */
public class Act_List_All_Channel extends Act_Plain {
    public Act_List_All_Channel() {
        super(R.string.channels);
    }
}
