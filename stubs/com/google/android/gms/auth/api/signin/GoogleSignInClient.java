// Stand-in for Google Sign-In (play-services-auth, not served): there are no Google accounts here.
// The sign-in intent names the real sign-in action, which nothing in the app answers (GoogleSignIn
// reads an account only from a result that carries one); signing out has nothing to end and
// completes at once (a real Task from play-services-tasks).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
