package garvidor.companyapp.training.Data;

/**
 * An event that a screen posts on the EventBus for the others: what happened, and a text about it.
 */
public class EventModel {
    public enum TYPE_MODEL {
        newMessageTitle,
        upload_file_comment,
        update_support_screen
    }

    private final TYPE_MODEL type;
    private final String value;

    public EventModel(TYPE_MODEL type, String value) {
        this.type = type;
        this.value = value;
    }

    public TYPE_MODEL getType() {
        return type;
    }
}
