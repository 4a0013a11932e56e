/*
 * Holds the categories read from the server; getData returns the parsed list as is.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import java.util.List;

/**
 * The server's categories.
 */
public class Ser_Category {
    private List<Obj_Category> data;

    public List<Obj_Category> getData() {
        return data;
    }
}
