package garvidor.companyapp.training.Component;

import android.content.Context;

import java.io.File;

/**
 * Finds the folders where the app keeps the files it downloads; the FileProvider shares them.
 */
public class ProviderFindFile {
    /**
     * The app's download folder in external storage.
     */
    public File getPathEnviroment(Context context) {
        return context.getExternalFilesDir(null);
    }

    /**
     * The app's download folder, as a path.
     */
    public String getLocalDirFiles() {
        return getPathEnviroment(Global.instance).getPath();
    }

    /**
     * The app's file of the name, in the download folder; files of every type (-1 any) share the folder.
     */
    public File getFileByType(String name, int type) {
        return new File(getLocalDirFiles(), name);
    }
}
