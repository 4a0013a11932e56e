package garvidor.companyapp.training.Base_Partion.Search.model;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Section_Item;

/**
 * The matches of a search: items of the searched type, each a title and an image.
 */
public class Ser_Search {
    private List<Obj_Section_Item> data;

    public List<Obj_Section_Item> getData() {
        return data;
    }
}
