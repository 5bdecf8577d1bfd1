package checksums;

import androidx.databinding.BaseObservable;

/**
 * The checksum shown for a download: the calculated value and the state of the calculation,
 * which starts UNKNOWN and becomes CALCULATED once the value is set.
 */
public final class ChecksumState extends BaseObservable {
    public enum Status {
        UNKNOWN,
        CALCULATED
    }

    public String checksum;
    public Status status = Status.UNKNOWN;

    public final void setStatus(Status status) {
        this.status = status;
        notifyChange();
    }
}
