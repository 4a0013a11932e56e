/*
 * Callbacks from posting a forum question: the wait view around the request, then the stored
 * reply, a server refusal or an error text.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;

/**
 * What ForumCreatePresenter reports about a posted message.
 */
public interface ForumCreateView {
    void showWait();

    void removeWait();

    void Response(Ser_Message_Store response);

    void onServerFailure(Ser_Message_Store response);

    void onFailure(String message);
}
