package garvidor.companyapp.training.Component;

/**
 * An item that a list shows as its title and image; the items of the blog, the free files, the categories,
 * the home's sections and the search share this shape.
 */
public class Obj_Item {
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    /**
     * The image's path on the file server.
     */
    public String getImage() {
        return image;
    }
}
