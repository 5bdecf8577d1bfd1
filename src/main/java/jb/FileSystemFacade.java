package jb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

/**
 * The download manager's view of the folders a user picks: a folder is either a plain file path
 * (file://) or a folder granted through the system picker (a content:// tree uri, SAF).
 */
public final class FileSystemFacade {
    public final FileSystems fileSystems;

    public FileSystemFacade(Context context) {
        this.fileSystems = new FileSystems(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /**
     * The folder's path as shown to the user: a file uri's path; for a tree on the primary
     * storage, the path under external storage; otherwise the uri itself.
     */
    public String getDirPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme()) && DocumentsContract.isTreeUri(uri)) {
            String id = DocumentsContract.getTreeDocumentId(uri);
            if (id.startsWith("primary:")) {
                return Environment.getExternalStorageDirectory().getPath() + "/" + id.substring("primary:".length());
            }
        }
        return uri.toString();
    }

    /** Picks the file system of a uri. */
    public static final class FileSystems {
        public final Context context;

        public FileSystems(Context context) {
            this.context = context;
        }

        public FileSystem forUri(Uri uri) {
            if ("content".equals(uri.getScheme())) {
                return granted -> context.getContentResolver().takePersistableUriPermission(granted,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // Plain paths need no grant.
            return granted -> { };
        }
    }

    /** One kind of folder. */
    public interface FileSystem {
        /** Keeps the access the picker granted to the folder across restarts. */
        void takePermissions(Uri uri);
    }
}
