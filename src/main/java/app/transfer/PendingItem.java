package app.transfer;

public final class PendingItem
{
    public boolean completed;
    public String name;
    public long timestamp;

    /**
     * Starts as not completed; timestamp stays 0 until a caller sets it.
     */
    public PendingItem(String s) {
        completed = false;
        name = s;
    }
}
