// Stand-in for Google Sign-In (play-services-auth, not served): the account a sign-in returns.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Holds just the id, email, name and photo, without the real account's tokens and granted scopes.
 */
public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    GoogleSignInAccount(String id, String email, String displayName, Uri photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
