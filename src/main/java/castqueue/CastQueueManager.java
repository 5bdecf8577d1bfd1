package castqueue;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cast queue as the app knows it: a copy of the current session's receiver queue. It follows
 * the session: emptied and "detached" when the session ends, and a new session starts from its own
 * receiver's queue (empty until that receiver reports one), never from an ended session's items.
 */
public final class CastQueueManager {

    private static CastQueueManager instance;

    /** The queued items, in queue order. */
    public final List<MediaQueueItem> items = new CopyOnWriteArrayList<>();
    /** True while no session's receiver holds the queue (also before the first session). */
    public boolean detached = true;

    private int currentItemId = MediaQueueItem.INVALID_ITEM_ID;
    private RemoteMediaClient client;

    private final RemoteMediaClient.Callback clientCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            sync();
        }

        @Override
        public void onQueueStatusUpdated() {
            sync();
        }
    };

    private final SessionManagerListener<CastSession> sessionListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            attach(session);
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            detach();
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            attach(session);
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    };

    private CastQueueManager(Context context) {
        CastContext castContext = CastContext.getSharedInstance(context);
        castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        if (session != null && session.isConnected()) {
            attach(session);
        }
    }

    public static synchronized CastQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new CastQueueManager(context);
        }
        return instance;
    }

    public int getCount() {
        return items.size();
    }

    /** The id of the item the receiver is on, or MediaQueueItem.INVALID_ITEM_ID. */
    public int getCurrentItemId() {
        return currentItemId;
    }

    /** The position of the item with this id in the queue, or -1. */
    public int getPositionByItemId(int itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    public MediaQueueItem getItem(int position) {
        return items.get(position);
    }

    private synchronized void attach(CastSession session) {
        RemoteMediaClient newClient = session.getRemoteMediaClient();
        if (newClient == null || newClient == client) {
            return;
        }
        if (client != null) {
            client.unregisterCallback(clientCallback);
        }
        client = newClient;
        client.registerCallback(clientCallback);
        detached = false;
        items.clear();
        currentItemId = MediaQueueItem.INVALID_ITEM_ID;
        sync();
    }

    private synchronized void detach() {
        if (client != null) {
            client.unregisterCallback(clientCallback);
            client = null;
        }
        detached = true;
        items.clear();
        currentItemId = MediaQueueItem.INVALID_ITEM_ID;
    }

    /** Copies the receiver's queue, when it reports one; the copy is kept otherwise. */
    private synchronized void sync() {
        MediaStatus status = client == null ? null : client.getMediaStatus();
        if (status == null) {
            return;
        }
        items.clear();
        items.addAll(status.getQueueItems());
        currentItemId = status.getCurrentItemId();
    }
}
