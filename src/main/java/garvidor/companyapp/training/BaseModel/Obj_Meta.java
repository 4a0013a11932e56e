package garvidor.companyapp.training.BaseModel;

/**
 * The paging part of a list reply: how many items a full page holds.
 */
public class Obj_Meta {
    private int per_page;

    public int getPerPage() {
        return per_page;
    }
}
