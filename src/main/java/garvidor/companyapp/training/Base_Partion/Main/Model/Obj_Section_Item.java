package garvidor.companyapp.training.Base_Partion.Main.Model;

import garvidor.companyapp.training.Component.Obj_Item;

/**
 * An item of a home section (slider, story, teacher, course, ...): all share this shape.
 */
public class Obj_Section_Item implements Obj_Item {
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
