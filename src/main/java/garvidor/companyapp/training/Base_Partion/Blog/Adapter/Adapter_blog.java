/*
 * Blog post list adapter: all of its behaviour comes from Adapter_Items, typed to Obj_blog, and
 * only the context is passed on.
 */
package garvidor.companyapp.training.Base_Partion.Blog.Adapter;

import android.content.Context;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Component.Adapter_Items;

public class Adapter_blog extends Adapter_Items<Obj_blog> {
    public Adapter_blog(Context continst) {
        super(continst);
    }
}
