package garvidor.companyapp.training.Base_Partion.Search.Fragment;

/**
 * The search tab of the trainings that match the query.
 */
public class Frg_Train extends Frg_Search {
    public static Frg_Train newInstance(String query) {
        return withQuery(new Frg_Train(), query);
    }

    @Override
    protected String type() {
        return "train";
    }
}
