package checksums;

import androidx.lifecycle.ViewModel;

/** Holds the checksum state of a download's details (set by SingleArgCallback kind 2). */
public class ChecksumViewModel extends ViewModel {
    public final ChecksumState state = new ChecksumState();
}
