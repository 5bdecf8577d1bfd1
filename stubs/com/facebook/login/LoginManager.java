// Stand-in for Facebook Login (not served): nobody signs in through it here, so logging out only
// clears the stand-in's own state.
package com.facebook.login;

public class LoginManager {
    private static LoginManager instance;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
        // No Facebook session is ever opened here, so there is none to end.
    }
}
