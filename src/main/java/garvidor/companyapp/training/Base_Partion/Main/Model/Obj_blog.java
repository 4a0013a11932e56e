package garvidor.companyapp.training.Base_Partion.Main.Model;

import garvidor.companyapp.training.Component.Obj_Item;

/**
 * A blog post as a list shows it.
 */
public class Obj_blog implements Obj_Item {
    private String title;
    private String image;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getImage() {
        return image;
    }
}
