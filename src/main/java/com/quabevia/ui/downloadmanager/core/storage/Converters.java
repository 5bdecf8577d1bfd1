/*
 * Room converters that store Uri and UUID values as their string forms; each direction passes null
 * through as null.
 */
package com.quabevia.ui.downloadmanager.core.storage;

import android.net.Uri;

import androidx.room.TypeConverter;

import java.util.UUID;

/**
 * How the download tables store the types SQLite has no column for.
 */
public class Converters {
    @TypeConverter
    public static String fromUri(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    @TypeConverter
    public static Uri toUri(String s) {
        return s == null ? null : Uri.parse(s);
    }

    @TypeConverter
    public static String fromUuid(UUID id) {
        return id == null ? null : id.toString();
    }

    @TypeConverter
    public static UUID toUuid(String s) {
        // UUID.fromString throws IllegalArgumentException on a malformed string, so a bad stored
        // id fails the read of that row.
        return s == null ? null : UUID.fromString(s);
    }
}
