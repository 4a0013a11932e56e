/*
 * Callbacks for loading a Ser_Trainings_Free: wait shown and removed, then the result, a server
 * failure or an error message.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;

public interface FreeFileView {
    void showWait();

    void removeWait();

    void Response(Ser_Trainings_Free data);

    void onServerFailure(Ser_Trainings_Free response);

    void onFailure(String appErrorMessage);
}
