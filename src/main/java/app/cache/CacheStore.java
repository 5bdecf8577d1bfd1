package app.cache;

import android.content.Context;

import java.io.File;

/**
 * The app's cache as logout clears it: clearAll() deletes the files of the cache directory,
 * reset() clears the player preferences ("Preferences") kept for the signed-in user.
 */
public final class CacheStore {
    public final Context context;

    public CacheStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void clearAll() {
        delete(context.getCacheDir());
    }

    public void reset() {
        context.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().clear().apply();
    }

    private static void delete(File dir) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                delete(file);
            }
            file.delete();
        }
    }
}
