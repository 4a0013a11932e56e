package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Component.Adapter_Items;

public class Adapter_Free_Files extends Adapter_Items<Obj_File_Free> {
    /**
     * mode 1 is the free-file list's grid; its cells are the same rows.
     */
    public Adapter_Free_Files(Context continst, int mode) {
        super(continst);
    }
}
