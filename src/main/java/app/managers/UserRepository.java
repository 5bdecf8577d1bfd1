package app.managers;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import status.MediaPage;

/** The stored signed-in user, as logout deletes it (dao.deleteAll()). */
public final class UserRepository {
    public final Dao dao;

    public UserRepository(AuthManager authManager) {
        this.dao = new Dao(authManager);
    }

    public static final class Dao {
        public final AuthManager authManager;

        Dao(AuthManager authManager) {
            this.authManager = authManager;
        }

        /** Deletes the stored user when subscribed; completes without items. */
        public Observable<MediaPage> deleteAll() {
            return Completable.fromAction(authManager::clear).toObservable();
        }
    }
}
