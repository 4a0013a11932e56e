package garvidor.companyapp.training.Component;

/**
 * An item that a list shows as its title and image.
 */
public interface Obj_Item {
    String getTitle();

    /**
     * The image's path on the file server.
     */
    String getImage();
}
