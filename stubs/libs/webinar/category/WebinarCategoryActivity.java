package webinar.category;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * Stands in for the screen of the same name in the maker's webinar module (not served): the webinars by
 * category, as a plain screen of the app.
 */
public class WebinarCategoryActivity extends Act_Plain {
    public WebinarCategoryActivity() {
        super(R.string.webinars);
    }
}
