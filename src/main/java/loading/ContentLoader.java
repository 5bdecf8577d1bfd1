package loading;

/**
 * A list whose content can change under the screen showing it (the comments list, when a comment
 * is posted or removed). Its Listener is told so that the screen loads the content again.
 */
public interface ContentLoader {
    interface Listener {
        void onLoaded();
    }
}
