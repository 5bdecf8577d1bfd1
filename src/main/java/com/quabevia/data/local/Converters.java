/*
 * Lets Room keep list fields of entities by turning each list type into JSON text with one shared
 * Gson and back again. A TypeToken per list type tells Gson which element class to rebuild. Null
 * passes through as null in both directions.
 */
package com.quabevia.data.local;

import androidx.room.TypeConverter;

import app.media.MediaItem2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quabevia.data.model.credits.Cast;
import com.quabevia.data.model.genres.Genre;
import playlist.PlaylistItem;
import seasons.SeasonItem;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room converters: the lists an entity holds are stored as their JSON text.
 */
public class Converters {

    /**
     * One Gson serves every converter, and since Gson is thread-safe, Room may call these from any
     * thread.
     */
    private static final Gson GSON = new Gson();

    private static String toJson(List<?> list) {
        // A null list is stored as SQL NULL rather than the text null, while an empty list becomes
        // [].
        return list == null ? null : GSON.toJson(list);
    }

    /**
     * Without the Type, Gson would return elements as generic maps instead of Genre, Cast and the
     * other classes.
     */
    private static <T> List<T> fromJson(String json, Type type) {
        return json == null ? null : GSON.fromJson(json, type);
    }

    @TypeConverter
    public static String fromGenres(List<Genre> list) {
        return toJson(list);
    }

    @TypeConverter
    public static List<Genre> toGenres(String json) {
        // The anonymous TypeToken subclass keeps List<Genre> at run time, which a plain List.class
        // would lose.
        return fromJson(json, new TypeToken<List<Genre>>() { }.getType());
    }

    @TypeConverter
    public static String fromSeasons(List<SeasonItem> list) {
        return toJson(list);
    }

    @TypeConverter
    public static List<SeasonItem> toSeasons(String json) {
        return fromJson(json, new TypeToken<List<SeasonItem>>() { }.getType());
    }

    @TypeConverter
    public static String fromVideos(List<MediaItem2> list) {
        return toJson(list);
    }

    @TypeConverter
    public static List<MediaItem2> toVideos(String json) {
        return fromJson(json, new TypeToken<List<MediaItem2>>() { }.getType());
    }

    @TypeConverter
    public static String fromCasts(List<Cast> list) {
        return toJson(list);
    }

    @TypeConverter
    public static List<Cast> toCasts(String json) {
        return fromJson(json, new TypeToken<List<Cast>>() { }.getType());
    }

    @TypeConverter
    public static String fromPlaylist(List<PlaylistItem> list) {
        return toJson(list);
    }

    @TypeConverter
    public static List<PlaylistItem> toPlaylist(String json) {
        return fromJson(json, new TypeToken<List<PlaylistItem>>() { }.getType());
    }
}
