package app.storage;

import android.net.Uri;

import java.io.FileNotFoundException;

/**
 * Where downloads are saved: files addressed as a directory Uri plus a file name.
 */
public interface FileSystem {
    /** The file's Uri, or null if no such file exists in the directory. */
    Uri getFileUri(Uri dir, String fileName) throws FileNotFoundException;

    /** Creates (or truncates) the file and returns its Uri. */
    Uri createFile(Uri dir, String fileName) throws java.io.IOException;

    void deleteFile(Uri file) throws FileNotFoundException;

    /** The name with every character a file name can't hold replaced by '_'. */
    String buildValidName(String name);

    /** Free bytes in the directory's volume, or -1 if unknown. */
    long getDirAvailableBytes(Uri dir);
}
