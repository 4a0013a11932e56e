package garvidor.companyapp.training.Base_Partion.Forum.Model;

import garvidor.companyapp.training.Component.Obj_Item;

/**
 * A category: its uuid picks it, its title and image show it.
 */
public class Obj_Category extends Obj_Item {
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
