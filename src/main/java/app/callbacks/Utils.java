package app.callbacks;

import java.util.Random;

/**
 * Shared helpers of the download manager's callbacks: one random source for the whole app.
 */
public final class Utils {
    public static final Random random = new Random();

    private Utils() {
    }
}
