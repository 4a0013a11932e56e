/*
 * Holds the guide items; Act_Learning_App lists getData's list and shows its no-items text when it
 * is empty.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Model;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;

/**
 * The items of the app's guide.
 */
public class Ser_Learning_App {
    private List<Obj_Data> data;

    public List<Obj_Data> getData() {
        return data;
    }
}
