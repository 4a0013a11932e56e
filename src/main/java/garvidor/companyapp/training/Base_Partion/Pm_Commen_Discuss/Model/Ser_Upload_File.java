package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

/**
 * The server's answer to an uploaded file: whether it took it, and the uuid that a message then names it by.
 */
public class Ser_Upload_File {
    private boolean status;
    private String file_uuid;

    public boolean isStatus() {
        return status;
    }

    public String getFile_uuid() {
        return file_uuid;
    }
}
