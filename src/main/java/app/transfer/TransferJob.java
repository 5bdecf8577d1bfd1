package app.transfer;

import java.util.UUID;

public final class TransferJob
{
    public String name;
    public String path;
    public long timestamp;
    public UUID id;

    /**
     * timestamp is not set here and stays 0 until a caller assigns it.
     */
    public TransferJob(UUID uuid, String s, String s1) {
        id = uuid;
        name = s;
        path = s1;
    }
}
