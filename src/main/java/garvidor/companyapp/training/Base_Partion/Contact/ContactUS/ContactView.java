package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;

/**
 * What ContactPresenter tells the contact screen while and after it loads the about-us data.
 */
public interface ContactView {
    void showWait();

    void removeWait();

    void Response(Ser_AboutUs body);

    void onServerFailure(Ser_AboutUs body);

    void onFailure(String message);
}
