package app.callbacks;

import io.reactivex.functions.Consumer;

/**
 * An error handler for the download manager's RxJava 2 streams (database and bookmark work):
 * accept receives the Throwable a stream ended with.
 */
public interface ErrorConsumer extends Consumer<Object> {
}
