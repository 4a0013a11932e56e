package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

/**
 * One message of a forum or a discussion.
 */
public class Obj_Message {
    private String uuid;
    private String title;
    private String description;
    private String created_at;
    /** Set while the app waits for the server to delete it. */
    private transient boolean deleteing;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isDeleteing() {
        return deleteing;
    }

    public void setDeleteing(boolean deleteing) {
        this.deleteing = deleteing;
    }
}
