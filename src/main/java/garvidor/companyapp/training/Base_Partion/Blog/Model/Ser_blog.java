/*
 * A page of blog posts as the server returns it: data holds the posts and meta carries the
 * per-page count.
 */
package garvidor.companyapp.training.Base_Partion.Blog.Model;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;

/**
 * One page of blog posts.
 */
public class Ser_blog {
    private List<Obj_blog> data;
    private Obj_Meta meta;

    public List<Obj_blog> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
