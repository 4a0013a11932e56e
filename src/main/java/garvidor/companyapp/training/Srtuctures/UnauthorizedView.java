package garvidor.companyapp.training.Srtuctures;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * What a screen does on a 401 and with the reply of the logout call that follows.
 */
public interface UnauthorizedView {
    void Responce_logout(Ser_Status_Change data);

    void SetLogOut();

    void onFailure_logout(String appErrorMessage);

    void onServerFailure_logout(Ser_Status_Change response);

    void showWait_logout();

    void removeWait_logout();
}
