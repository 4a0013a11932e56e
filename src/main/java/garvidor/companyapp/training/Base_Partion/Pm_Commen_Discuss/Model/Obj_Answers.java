package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

/**
 * One message of a support ticket: the user's own (type "user") or the support's.
 */
public class Obj_Answers {
    private String uuid;
    private String description;
    private String type;
    private String created_at_jalali;
    private boolean can_delete;
    /** Whether the support has read the user's message; null for the support's own. */
    private Boolean is_seen;
    /** The message's file; type 0 with no path when it has none. */
    private Obj_Message.File file = new Obj_Message.File();
    /** Kept on the phone only: while the server deletes it, and while the user edits it. */
    private transient boolean deleteing;
    private transient boolean editing;

    public String getUuid() {
        return uuid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public String getCreatedAtJalali() {
        return created_at_jalali;
    }

    public boolean getCanDelete() {
        return can_delete;
    }

    public Boolean getIs_seen() {
        return is_seen;
    }

    public Obj_Message.File getFile() {
        return file;
    }

    public boolean isDeleteing() {
        return deleteing;
    }

    public void setDeleteing(boolean deleteing) {
        this.deleteing = deleteing;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
