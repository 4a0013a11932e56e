/*
 * Pairs the free files of a page with their Obj_Meta; either getter returns null when that part
 * was absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * One page of free files.
 */
public class Ser_Trainings_Free {
    private List<Obj_File_Free> data;
    private Obj_Meta meta;

    public List<Obj_File_Free> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
