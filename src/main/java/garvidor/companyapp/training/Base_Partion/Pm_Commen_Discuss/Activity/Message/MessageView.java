/*
 * Callbacks the message list presenter invokes on the main thread: a wait pair for the list, a
 * per-row wait pair for deletes, and success, server-failure and transport-failure results for
 * each.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;

public interface MessageView {

      void showWait();
      void removeWait();
      void showWaitDelete(int position);
      void removeWaitDelete(int position);
      void onFailure(String appErrorMessage);
      void onFailureDelete(String appErrorMessage);
      void Response(Ser_Message response);
      void ResponseDelete(Ser_Submit response,int position);
      void onServerFailureDelete(Ser_Submit response);
      void onServerFailure(Ser_Message results);

}
