package garvidor.companyapp.training.Data;

/**
 * An event that a screen posts on the EventBus for the others: what happened. The posters hand a text with
 * it, which no screen reads.
 */
public class EventModel {
    public enum TYPE_MODEL {
        newMessageTitle,
        upload_file_comment,
        update_support_screen
    }

    private final TYPE_MODEL type;

    public EventModel(TYPE_MODEL type, String value) {
        this.type = type;
    }

    public TYPE_MODEL getType() {
        return type;
    }
}
