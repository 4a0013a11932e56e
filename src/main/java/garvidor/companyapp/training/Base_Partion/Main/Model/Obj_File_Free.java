package garvidor.companyapp.training.Base_Partion.Main.Model;

import garvidor.companyapp.training.Component.Obj_Item;

/**
 * A free file as a list shows it.
 */
public class Obj_File_Free extends Obj_Item {
}
