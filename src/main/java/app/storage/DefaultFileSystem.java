package app.storage;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files on local storage, addressed by file:// Uris.
 */
public final class DefaultFileSystem implements FileSystem {
    public final Context context;

    public DefaultFileSystem(Context context) {
        this.context = context;
    }

    private static File toFile(Uri uri) throws FileNotFoundException {
        if (uri == null || uri.getPath() == null || (uri.getScheme() != null && !"file".equals(uri.getScheme()))) {
            throw new FileNotFoundException("Not a local file: " + uri);
        }
        return new File(uri.getPath());
    }

    @Override
    public Uri getFileUri(Uri dir, String fileName) throws FileNotFoundException {
        File file = new File(toFile(dir), fileName);
        return file.exists() ? Uri.fromFile(file) : null;
    }

    @Override
    public Uri createFile(Uri dir, String fileName) throws IOException {
        File directory = toFile(dir);
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create directory " + directory);
        }
        File file = new File(directory, fileName);
        if (file.exists()) {
            // An existing file is truncated to zero length by opening and closing an output stream
            // on it.
            new FileOutputStream(file).close();
        } else if (!file.createNewFile()) {
            throw new IOException("Cannot create file " + file);
        }
        return Uri.fromFile(file);
    }

    @Override
    public void deleteFile(Uri file) throws FileNotFoundException {
        File f = toFile(file);
        // A file that is already gone counts as deleted; only a failed delete throws, and it
        // throws an unchecked SecurityException.
        if (f.exists() && !f.delete()) {
            throw new SecurityException("Cannot delete " + f);
        }
    }

    @Override
    public String buildValidName(String name) {
        StringBuilder valid = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Characters below 0x20 and the nine reserved ones become '_', so "a/b:c" gives
            // "a_b_c".
            valid.append(c < 0x20 || "/\\:*?\"<>|".indexOf(c) >= 0 ? '_' : c);
        }
        return valid.toString();
    }

    @Override
    public long getDirAvailableBytes(Uri dir) {
        try {
            return toFile(dir).getUsableSpace();
        } catch (FileNotFoundException e) {
            // A non-file Uri reports -1, the unknown value the interface documents.
            return -1;
        }
    }
}
