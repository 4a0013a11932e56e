package garvidor.companyapp.training.Base_Partion.Main.Model;

import garvidor.companyapp.training.Component.Obj_Item;

/**
 * A blog post as a list shows it.
 */
public class Obj_blog extends Obj_Item {
}
