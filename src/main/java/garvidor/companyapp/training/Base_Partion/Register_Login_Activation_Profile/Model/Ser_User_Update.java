package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

/**
 * The server's reply about the user: after sign-in its uuid and api_token, else its message.
 */
public class Ser_User_Update {
    private String uuid;
    private String api_token;
    private String msg;

    public String getUuid() {
        return uuid;
    }

    public String getApi_token() {
        return api_token;
    }

    public String getMsg() {
        return msg;
    }
}
