package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;

/**
 * What Message_SinglePresenter tells the screen while and after it loads one message.
 */
public interface Message_SingleView {
    void showWait();

    void removeWait();

    void Response(Ser_Message_Detail response);

    void onServerFailure(Ser_Message_Detail response);

    void onFailure(String message);
}
