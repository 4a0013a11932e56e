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
}
