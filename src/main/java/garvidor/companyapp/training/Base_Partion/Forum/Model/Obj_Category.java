package garvidor.companyapp.training.Base_Partion.Forum.Model;

import garvidor.companyapp.training.Component.Obj_Item;

/**
 * A category: its uuid picks it, its title and image show it.
 */
public class Obj_Category implements Obj_Item {
    private String uuid;
    private String title;
    private String image;

    public String getUuid() {
        return uuid;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getImage() {
        return image;
    }
}
