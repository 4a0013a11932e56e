package garvidor.companyapp.training.BaseModel;

/**
 * The server's answer to a change such as logout.
 */
public class Ser_Status_Change {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
