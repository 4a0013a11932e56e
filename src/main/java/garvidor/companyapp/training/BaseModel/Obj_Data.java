package garvidor.companyapp.training.BaseModel;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;

/**
 * An item of the app's guide: its title, its description (HTML), and optionally an image and a video
 * (file), each a path under the file url.
 */
public class Obj_Data {
    private String title;
    private String description;
    private String image_path;
    private Obj_Message.File file;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return image_path;
    }

    public Obj_Message.File getFile() {
        return file;
    }
}
