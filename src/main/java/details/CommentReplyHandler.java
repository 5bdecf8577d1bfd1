package details;

import app.listeners2.AnimeDetailsHelper;

/**
 * The reply box under a comment in an anime episode's comments sheet. Its owner is the episode
 * list, which holds the context, the repository the reply is posted through and the sheet's
 * comments adapter.
 */
public final class CommentReplyHandler {
    public final AnimeDetailsHelper owner;

    public CommentReplyHandler(AnimeDetailsHelper owner) {
        this.owner = owner;
    }
}
