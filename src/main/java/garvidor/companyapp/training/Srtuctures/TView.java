package garvidor.companyapp.training.Srtuctures;

/**
 * What a screen does while and after one call whose reply is T; a delete call reports through the
 * *Delete callbacks, with the uuid of the item it deletes, and a screen overrides those it needs.
 */
public interface TView<T> {
    void Response(T response);

    void onFailure(String message);

    void showWait();

    void removeWait();

    void onServerFailure(T response);

    default void ResponseDelete(T response, String uuid) {
    }

    default void onServerFailureDelete(T response) {
    }

    default void showWaitDelete(String uuid) {
    }

    default void removeWaitDelete(String uuid) {
    }

    default void onFailureDelete(String message) {
    }
}
