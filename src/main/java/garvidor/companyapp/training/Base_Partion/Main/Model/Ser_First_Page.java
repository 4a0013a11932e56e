package garvidor.companyapp.training.Base_Partion.Main.Model;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;

/**
 * The home payload: the configs that switch parts of the app on and off.
 */
public class Ser_First_Page {
    private List<Obj_Configs> configs;

    public List<Obj_Configs> getConfigs() {
        return configs;
    }
}
