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
}
