package garvidor.companyapp.training.Base_Partion.Main.Model;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;

/**
 * The home payload: the configs that switch parts of the app on and off, and the dashboard buttons.
 */
public class Ser_First_Page {
    private List<Obj_Configs> configs;
    private List<Obj_Dashboard> dashboard;

    public List<Obj_Configs> getConfigs() {
        return configs;
    }

    public List<Obj_Dashboard> getDashboard() {
        return dashboard;
    }
}
