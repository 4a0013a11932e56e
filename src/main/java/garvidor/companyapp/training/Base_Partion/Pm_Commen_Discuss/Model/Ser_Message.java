package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * One page of messages, and whether and what the rules button shows.
 */
public class Ser_Message {
    private List<Obj_Message> data;
    private Obj_Meta meta;
    private boolean show_button_rule;
    private String message_rule;

    public List<Obj_Message> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public boolean isShow_button_rule() {
        return show_button_rule;
    }

    public String getMessage_rule() {
        return message_rule;
    }
    private int max_upload_size;
    private boolean access_set_comment;
    private String message_access_set_comment;
    private Poll poll;

    /**
     * The largest file a message may carry, in KB.
     */
    public int getMax_upload_size() {
        return max_upload_size;
    }

    public boolean isAccess_set_comment() {
        return access_set_comment;
    }

    public String getMessage_access_set_comment() {
        return message_access_set_comment;
    }

    /**
     * The poll the user is asked to take before a new discussion, or null.
     */
    public Poll getPoll() {
        return poll;
    }

    public static class Poll {
        private boolean status;
        private String link;
        private int poll_id;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getLink() {
            return link;
        }

        public int getPoll_id() {
            return poll_id;
        }
    }

    /**
     * The answer to a posted reply: whether it was taken, what the server says, and the reply as stored.
     */
    private boolean status;
    private String message;
    private Obj_Answers ticket_message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Obj_Answers getTicketMessage() {
        return ticket_message;
    }
}
