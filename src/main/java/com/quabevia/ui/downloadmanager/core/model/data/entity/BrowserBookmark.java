/*
 * Stores a bookmarked page as a Room row keyed by its url, and passes it between components as a
 * Parcelable. The copy constructor and the Parcel constructor both end in the three-field
 * constructor.
 */
package com.quabevia.ui.downloadmanager.core.model.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A page the user bookmarked in the download browser.
 */
@Entity
public class BrowserBookmark implements Parcelable {
    /**
     * The url is the key, so one page has at most one bookmark row.
     */
    @PrimaryKey
    @NonNull
    public String url;
    public String name;
    public long dateAdded;

    public BrowserBookmark(@NonNull String url, String name, long dateAdded) {
        this.url = url;
        this.name = name;
        this.dateAdded = dateAdded;
    }

    @Ignore
    public BrowserBookmark(BrowserBookmark bookmark) {
        this(bookmark.url, bookmark.name, bookmark.dateAdded);
    }

    @Ignore
    protected BrowserBookmark(Parcel source) {
        // Reads in the order writeToParcel writes: url, name, then dateAdded. Changing one order
        // without the other mixes the fields up.
        this(source.readString(), source.readString(), source.readLong());
    }

    public static final Creator<BrowserBookmark> CREATOR = new Creator<BrowserBookmark>() {
        @Override
        public BrowserBookmark createFromParcel(Parcel source) {
            return new BrowserBookmark(source);
        }

        @Override
        public BrowserBookmark[] newArray(int size) {
            return new BrowserBookmark[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
        dest.writeLong(dateAdded);
    }
}
