package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import garvidor.companyapp.training.Component.ClsSharedPreference;

/**
 * The forum's fourth page: the same list as Frg_Forum_Second, under its own loaded flag.
 */
public class Frg_Forum_Four extends Frg_Forum_Third {
    @Override
    protected void setLoaded(ClsSharedPreference sharedPreference) {
        sharedPreference.setFrgForumFour(true);
    }
}
