package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * One message or ticket with what came with it: the user's unread message count, and for a ticket its
 * paging, the subscription state and the upload limit.
 */
public class Ser_Message_Detail {
    private Data data;
    private boolean subscription_status;
    private String subscription_message;
    private int max_upload_size;

    public Data getData() {
        return data;
    }

    public boolean isSubscription_status() {
        return subscription_status;
    }

    public String getSubscription_message() {
        return subscription_message;
    }

    public int getMax_upload_size() {
        return max_upload_size;
    }

    public static class Data {
        private String uuid;
        private String title;
        private String description;
        private String date;
        private int message_count;
        private Obj_Meta meta;

        public String getUuid() {
            return uuid;
        }

        public String getTitle() {
            return title;
        }

        /** HTML. */
        public String getDescription() {
            return description;
        }

        public String getDate() {
            return date;
        }

        public int getMessageCount() {
            return message_count;
        }

        public Obj_Meta getMeta() {
            return meta;
        }

        /** A ticket's page of messages, newest first. */
        private List<Obj_Answers> answers;

        public List<Obj_Answers> getAnswers() {
            return answers;
        }
    }
}
