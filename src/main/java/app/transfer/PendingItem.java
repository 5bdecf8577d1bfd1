/*
 * Room row for table UserAgent, keyed by a non-null string. Its done flag starts false and its
 * timestamp stays 0 until set.
 */
package app.transfer;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "UserAgent")
public final class PendingItem
{
    public boolean done;
    @PrimaryKey
    @NonNull
    public String key;
    public long timestamp;

    public PendingItem(@NonNull String key) {
        done = false;
        this.key = key;
    }
}
