package garvidor.companyapp.training.Base_Partion.Search.Fragment;

/**
 * The search tab of the shop products that match the query.
 */
public class Frg_Product extends Frg_Search {
    public static Frg_Product newInstance(String query) {
        return withQuery(new Frg_Product(), query);
    }

    @Override
    protected String type() {
        return "product";
    }
}
