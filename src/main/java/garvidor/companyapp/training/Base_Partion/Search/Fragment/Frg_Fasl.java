package garvidor.companyapp.training.Base_Partion.Search.Fragment;

/**
 * The search tab of the chapters (fasl) that match the query.
 */
public class Frg_Fasl extends Frg_Search {
    public static Frg_Fasl newInstance(String query) {
        return withQuery(new Frg_Fasl(), query);
    }

    @Override
    protected String type() {
        return "fasl";
    }
}
