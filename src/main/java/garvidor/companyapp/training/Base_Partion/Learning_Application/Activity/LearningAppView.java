package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import garvidor.companyapp.training.Base_Partion.Learning_Application.Model.Ser_Learning_App;

/**
 * What LearningAppPresenter tells the guide screen while and after it loads the guide.
 */
public interface LearningAppView {
    void showWait();

    void removeWait();

    void Response(Ser_Learning_App body);

    void onServerFailure(Ser_Learning_App body);

    void onFailure(String message);
}
