package garvidor.companyapp.training.BaseModel;

/**
 * The server's answer to a deletion.
 */
public class Ser_Submit {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
