package app.net.url;

/**
 * The download does not fit in the free space of the chosen folder.
 */
public final class NoFreeSpaceException extends Exception {
    public NoFreeSpaceException(String message) {
        super(message);
    }
}
