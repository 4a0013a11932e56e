package garvidor.companyapp.training.Base_Partion.Search.model;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.Component.Obj_Item;

/**
 * The matches of a search: items of the searched type, each a title and an image.
 */
public class Ser_Search {
    private List<Obj_Item> data;
    private Obj_Meta meta;

    public List<Obj_Item> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
