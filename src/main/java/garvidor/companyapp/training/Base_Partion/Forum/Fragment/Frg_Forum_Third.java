package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;

/**
 * The forum's third page: the same list as Frg_Forum_Second, under its own loaded flag.
 */
public class Frg_Forum_Third extends Frg_Forum_Second {
    @Override
    public void Response(Ser_Message response) {
        // The second page's answer marks the second page loaded: that flag stays as it was.
        boolean secondLoaded = sharedPreference.getFrgForumSecond();
        super.Response(response);
        sharedPreference.setFrgForumSecond(secondLoaded);
        setLoaded(sharedPreference);
    }

    protected void setLoaded(ClsSharedPreference sharedPreference) {
        sharedPreference.setFrgForumThird(true);
    }
}
