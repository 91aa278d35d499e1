// Stand-in for FirebaseApp (the default app), with the short build member names LoginActivity uses:
// the application Context in a, the app name in b, and a() = "check not deleted" (never deleted here).
// Bound to the running Application, which it finds without a Context being handed to it.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final Context a;
    public final String b;

    private FirebaseApp(Context context) {
        a = context;
        b = "[DEFAULT]";
    }

    /** The default app of the running Application (a new one when the Application changed). */
    public static synchronized FirebaseApp getInstance() {
        Context application = currentApplication();
        if (defaultApp == null || defaultApp.a != application) {
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    public void a() {
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running Application to bind the default app to", e);
        }
    }
}
