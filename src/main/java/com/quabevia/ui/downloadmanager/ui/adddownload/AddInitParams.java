/*
 * Carries the starting values of the add-download dialog inside a Parcel, so they can travel in an
 * Intent or fragment arguments. The constructor and writeToParcel handle the same thirteen fields
 * in the same order. Strings, the directory Uri and the boxed flags and count can all be null.
 */
package com.quabevia.ui.downloadmanager.ui.adddownload;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the add-download dialog starts with; a field left null takes the user's default.
 */
public class AddInitParams implements Parcelable {
    public String url;
    public String fileName;
    public String type;
    public String mediaId;
    public String mediaName;
    public String mediaBackdrop;
    public String header;
    public String userAgent;
    public Uri dirPath;
    /**
     * The flags and numPieces are boxed types written with writeValue/readValue, so a null
     * survives the parcel and still means "not set" after unparcelling; a primitive write could
     * not carry that.
     */
    public Boolean retry;
    public Boolean replaceFile;
    public Boolean unmeteredConnectionsOnly;
    public Integer numPieces;

    public AddInitParams() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel has no field names, so
     * adding or moving a field on one side only would shift every later value into the wrong
     * field.
     */
    protected AddInitParams(Parcel source) {
        url = source.readString();
        fileName = source.readString();
        type = source.readString();
        mediaId = source.readString();
        mediaName = source.readString();
        mediaBackdrop = source.readString();
        header = source.readString();
        userAgent = source.readString();
        dirPath = source.readParcelable(Uri.class.getClassLoader());
        retry = (Boolean) source.readValue(Boolean.class.getClassLoader());
        replaceFile = (Boolean) source.readValue(Boolean.class.getClassLoader());
        unmeteredConnectionsOnly = (Boolean) source.readValue(Boolean.class.getClassLoader());
        numPieces = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<AddInitParams> CREATOR = new Creator<AddInitParams>() {
        @Override
        public AddInitParams createFromParcel(Parcel source) {
            return new AddInitParams(source);
        }

        @Override
        public AddInitParams[] newArray(int size) {
            return new AddInitParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(type);
        dest.writeString(mediaId);
        dest.writeString(mediaName);
        dest.writeString(mediaBackdrop);
        dest.writeString(header);
        dest.writeString(userAgent);
        // writeParcelable marks a null Uri as null, and readParcelable then returns null rather
        // than failing.
        dest.writeParcelable(dirPath, flags);
        dest.writeValue(retry);
        dest.writeValue(replaceFile);
        dest.writeValue(unmeteredConnectionsOnly);
        dest.writeValue(numPieces);
    }
}
