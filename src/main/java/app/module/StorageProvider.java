/*
 * Each get() calls the module's provideResumeDao afresh; this factory keeps no DAO between calls.
 */
package app.module;

import app.dao.Storage;

import com.quabevia.data.local.EasyPlexDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory of the resume-positions DAO.
 */
public final class StorageProvider implements Factory<Storage> {
    public final AppModule module;
    public final Provider<EasyPlexDatabase> database;

    public StorageProvider(AppModule module, Provider<EasyPlexDatabase> database) {
        this.module = module;
        this.database = database;
    }

    @Override
    public Storage get() {
        // The database provider is read only here, at each call, never in the constructor.
        return module.provideResumeDao(database.get());
    }
}
