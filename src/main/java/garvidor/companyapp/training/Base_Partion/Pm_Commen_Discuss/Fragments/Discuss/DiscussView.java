/*
 * Callbacks for five operations on the discussion list: listing, searching, liking, disliking and
 * deleting. Each operation gets a wait start and a wait end, a success call with the parsed
 * answer, a server-failure call with a parsed body, and a failure call with only a text. Each
 * name's suffix marks which operation it belongs to.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

/**
 * What DiscussPresenter reports: the list, the search, the like, the dislike and the deletion.
 */
public interface DiscussView {
    void showWait();

    void removeWait();

    /**
     * Success and server failure both receive a Ser_Message, so the callback that is called is the
     * only sign of which case occurred.
     */
    void Response(Ser_Message response);

    void onServerFailure(Ser_Message response);

    void onFailure(String message);

    void showWaitserch();

    void removeWaitserch();

    void Responseserch(Ser_Message response);

    void onServerFailureserch(Ser_Message response);

    void onFailureserch(String message);

    void showWaitLike();

    void removeWaitLike();

    /**
     * Like and dislike report their results with Ser_Vote, and deletion uses Ser_Submit.
     */
    void submit_vote(Ser_Vote response);

    void onServerFailureLike(Ser_Vote response);

    void onFailureLike(String message);

    void showWait_dislike();

    void removeWait_dislike();

    void submit_dislike(Ser_Vote response);

    void onServerFailure_dislike(Ser_Vote response);

    void onFailure_dislike(String message);

    /**
     * The deletion wait calls and the deletion success call carry the item's uuid. Its two failure
     * calls do not, so they cannot say which item failed.
     */
    void showWaitDelete(String uuid);

    void removeWaitDelete(String uuid);

    void submit_Delete(Ser_Submit response, String uuid);

    void onServerFailureDelete(Ser_Submit response);

    void onFailureDelete(String message);
}
