// Stand-in for Firebase Auth's FirebaseAuth: no accounts and no server. The signed-in user is in
// the field f (also getCurrentUser()); KickoffActivity signs a name in, signOut() signs out. The
// session is kept in the app's default SharedPreferences, so it survives a restart.
package com.google.firebase.auth;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;

import com.google.firebase.auth.internal.zzp;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final String KEY_PROVIDER = "standInAuthProvider";
    private static final String KEY_NAME = "standInAuthName";
    private static FirebaseAuth instance;

    public FirebaseUser f;
    private final FirebaseApp app;
    private final SharedPreferences session;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        session = PreferenceManager.getDefaultSharedPreferences(app.a);
        String name = session.getString(KEY_NAME, null);
        if (name != null) {
            f = userFor(session.getString(KEY_PROVIDER, null), name);
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public void signOut() {
        f = null;
        session.edit().remove(KEY_PROVIDER).remove(KEY_NAME).apply();
    }

    /** Signs the given name in through the given provider, with no password. */
    public void signIn(String providerId, String name) {
        session.edit().putString(KEY_PROVIDER, providerId).putString(KEY_NAME, name).apply();
        f = userFor(providerId, name);
    }

    /** The uid is made from the name alone, so the same name always finds the same data. */
    private static FirebaseUser userFor(String providerId, String name) {
        String uid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        return new zzp(uid, providerId, name);
    }
}
