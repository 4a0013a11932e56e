package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

/**
 * The server's answer to a posted message: what it says about it.
 */
public class Ser_Message_Store {
    private String msg;

    public String getMsg() {
        return msg;
    }

    /**
     * For a ticket's message that was edited or deleted: whether it was, why not, and the message as it
     * is now.
     */
    private boolean status;
    private String message;
    private Obj_Answers ticket_message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Obj_Answers getTicketMessage() {
        return ticket_message;
    }
}
