package app.history.ui;

import android.content.Context;

import com.quabevia.data.local.entity.Media;

/**
 * A screen that loads the servers of a media's episode and plays one, as the servers dialog's
 * click listener (app.ui.listeners.SwitchClickListener, default kind) names it: the observer of
 * the episode's links (LinkObserver) sits in its loader (LinkLoader, read as loader), which sits in
 * the screen (read as outer: context and media). No screen of the tree extends it yet.
 */
public abstract class StreamLauncher {
    public Context context;
    public Media media;

    /** Loads the links of one episode of the screen's media. */
    public abstract static class LinkLoader {
        public final StreamLauncher outer;

        protected LinkLoader(StreamLauncher screen) {
            this.outer = screen;
        }

        /** Receives the loaded links (a HomeResponse whose episodes hold the servers). */
        public abstract static class LinkObserver {
            public final LinkLoader loader;

            protected LinkObserver(LinkLoader loader) {
                this.loader = loader;
            }
        }
    }
}
