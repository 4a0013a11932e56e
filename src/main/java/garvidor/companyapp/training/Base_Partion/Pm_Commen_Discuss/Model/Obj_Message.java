package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

/**
 * One message of a forum or a discussion.
 */
public class Obj_Message {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
