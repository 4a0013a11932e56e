package garvidor.companyapp.training.Base_Partion.Main.Model;

import java.util.List;

/**
 * The items of one home section.
 */
public class Ser_Section {
    private List<Obj_Section_Item> data;

    public List<Obj_Section_Item> getData() {
        return data;
    }
}
