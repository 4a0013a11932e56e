package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

/**
 * The server's answer to a posted message: what it says about it.
 */
public class Ser_Message_Store {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
