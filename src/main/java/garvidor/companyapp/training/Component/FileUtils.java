package garvidor.companyapp.training.Component;

/**
 * Helpers on files.
 */
public class FileUtils {
    /** The size in bytes as people read it, in units of 1024 (e.g. "2.0 MiB"). */
    public static String getReadableFileSize(long size) {
        return Global.humanReadableByteCount(size, false);
    }
}
