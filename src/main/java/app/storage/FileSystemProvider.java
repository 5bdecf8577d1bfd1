/*
 * Lazily creates one shared DefaultFileSystem on the first get call and returns that same instance
 * on every later call.
 */
package app.storage;

import android.content.Context;

/**
 * The one FileSystem of the app.
 */
public final class FileSystemProvider {
    private static volatile FileSystem instance;

    private FileSystemProvider() {
    }

    public static FileSystem get(Context context) {
        if (instance == null) {
            synchronized (FileSystemProvider.class) {
                if (instance == null) {
                    // The application context is preferred so the singleton does not hold an
                    // activity; the first caller's context decides it.
                    instance = new DefaultFileSystem(context.getApplicationContext() == null ? context : context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
