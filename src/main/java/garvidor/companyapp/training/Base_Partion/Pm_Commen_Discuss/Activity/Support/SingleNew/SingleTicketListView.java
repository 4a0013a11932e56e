package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.SingleNew;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;

/**
 * What TicketSinglePresenter tells the ticket screen while and after it loads a page, sends a reply and
 * uploads a reply's file.
 */
public interface SingleTicketListView {
    void showWait();

    void removeWait();

    void Response(Ser_Message_Detail response);

    void onServerFailure(Ser_Message_Detail response);

    void onFailure(String str);

    void showWaitSendMessage();

    void removeWaitSendMessage();

    void ResponseSendMessage(Ser_Message response);

    void onServerFailureSendMessage(Ser_Message response);

    void onFailureSendMessage(String str);

    void showWait_upload();

    /** How much of the file went out, 0 to 100. */
    void showWait_percent(int value);

    void removeWait_upload();

    void Upload_File(Ser_Upload_File response);

    void onServerFailure_upload(Ser_Upload_File response);

    void onFailure_upload(String str);

    void onFinish();
}
