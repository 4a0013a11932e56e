/*
 * Static helpers that forward one to one to the delete-related MessageView callbacks, passing the
 * row position through unchanged. Note that showError reaches onFailureDelete, not the list's
 * onFailure.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import garvidor.companyapp.training.BaseModel.Ser_Submit;

public final class MessageViewActions {

    public static void showDeleteWait(MessageView view, int position) {
        view.showWaitDelete(position);
    }

    public static void removeDeleteWait(MessageView view, int position) {
        view.removeWaitDelete(position);
    }

    public static void showError(MessageView view, String message) {
        view.onFailureDelete(message);
    }

    public static void handleServerError(MessageView view, Ser_Submit response) {
        view.onServerFailureDelete(response);
    }

    public static void handleDeleteSuccess(MessageView view, Ser_Submit response, int position) {
        view.ResponseDelete(response, position);
    }
}
