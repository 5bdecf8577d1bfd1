/*
 * Observable holder for two download flags, the unmetered-only and retry options, both false after
 * construction. toString prints them among fields that this class always prints as null.
 */
package app.download2;

public final class DownloadDetailsMutableParams extends androidx.databinding.BaseObservable {
    public boolean unmeteredConnectionsOnly;
    public boolean retry;

    // The remaining download details are not kept by this class and print as null.
    @Override
    public final String toString() {
        // Printing a new instance gives DownloadDetailsMutableParams{url='null', fileName='null',
        // description='null', dirPath=null, unmeteredConnectionsOnly=false, retry=false,
        // checksum='null'}.
        return new StringBuilder()
                .append("DownloadDetailsMutableParams{")
                .append("url=").append('\'').append((String) null).append('\'')
                .append(", fileName='").append((String) null).append('\'')
                .append(", description='").append((String) null).append('\'')
                .append(", dirPath=").append((Object) null)
                .append(", unmeteredConnectionsOnly=").append(unmeteredConnectionsOnly)
                .append(", retry=").append(retry)
                .append(", checksum='").append((String) null).append('\'')
                .append('}').toString();
    }

    public DownloadDetailsMutableParams() {
        // These assignments match Java's default of false.
        unmeteredConnectionsOnly = false;
        retry = false;
    }
}
