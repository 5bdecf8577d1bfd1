/*
 * Room entity whose composite primary key is the pair (id, name), so one UUID may appear with
 * several names. path may be null, and timestamp starts at 0.
 */
package app.transfer;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.util.UUID;

@Entity(primaryKeys = {"id", "name"})
public final class TransferJob
{
    @NonNull
    public String name;
    public String path;
    public long timestamp;
    @NonNull
    public UUID id;

    public TransferJob(@NonNull UUID id, @NonNull String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }
}
