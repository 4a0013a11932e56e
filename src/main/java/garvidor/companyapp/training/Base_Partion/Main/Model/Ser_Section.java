package garvidor.companyapp.training.Base_Partion.Main.Model;

import java.util.List;

import garvidor.companyapp.training.Component.Obj_Item;

/**
 * The items of one home section.
 */
public class Ser_Section {
    private List<Obj_Item> data;

    public List<Obj_Item> getData() {
        return data;
    }
}
