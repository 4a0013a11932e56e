package garvidor.companyapp.training.Base_Partion.Search.Fragment;

/**
 * The search tab of the files that match the query.
 */
public class Frg_File extends Frg_Search {
    public static Frg_File newInstance(String query) {
        return withQuery(new Frg_File(), query);
    }

    @Override
    protected String type() {
        return "file";
    }
}
