/*
 * Declares the Room database over seven entity tables and exposes seven abstract accessors, which
 * Room implements in a generated subclass at build time. Callers reach the tables only through
 * these accessors. The version stays at 1 and exportSchema is off, so any change to an entity's
 * fields changes the schema that Room checks against the file on the device, and the version must
 * be raised along with it.
 */
package com.quabevia.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.dao.CacheConfig;
import app.dao.Clock;
import app.dao.Logger;
import app.dao.NetworkClient;
import app.dao.Preferences;
import app.dao.SessionConfig;
import app.dao.Storage;

import com.quabevia.data.local.entity.Animes;
import com.quabevia.data.local.entity.Download;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Series;
import com.quabevia.data.local.entity.Stream;
import com.quabevia.data.model.media.Resume;

/**
 * The app's Room database: favourites (media, series, animes, streams), downloads, watch history
 * and resume positions.
 */
@Database(entities = {Media.class, Series.class, Animes.class, Stream.class, Download.class,
        History.class, Resume.class}, version = 1, exportSchema = false)
public abstract class EasyPlexDatabase extends RoomDatabase {
    public static final String NAME = "easyplex.db";

    // Room writes the body of each abstract accessor in its generated subclass. Each return type
    // must be a Room DAO, or the build fails.
    public abstract SessionConfig animesDao();

    public abstract CacheConfig mediaDao();

    public abstract NetworkClient seriesDao();

    public abstract Preferences streamsDao();

    public abstract Clock downloadsDao();

    public abstract Logger historyDao();

    public abstract Storage resumeDao();
}
