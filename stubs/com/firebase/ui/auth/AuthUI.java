// Stand-in for FirebaseUI Auth's AuthUI, with the short member names LoginActivity uses: b() is the
// instance for the default app a; b_2 is the sign-in intent builder whose fields LoginActivity sets
// itself; IdpConfig is one sign-in provider, made by EmailBuilder, FacebookBuilder or GoogleBuilder.
package com.firebase.ui.auth;

import com.google.firebase.FirebaseApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuthUI {
    private static AuthUI instance;

    public final FirebaseApp a;

    private AuthUI(FirebaseApp app) {
        a = app;
    }

    public static synchronized AuthUI b() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.a != app) {
            instance = new AuthUI(app);
        }
        return instance;
    }

    /** The sign-in intent builder: providers a, logo b, theme c, always show provider choice d, credentials e, hints f, picker layout g. */
    public class b_2 {
        public final List<IdpConfig> a = new ArrayList<>();
        public int b = -1;
        public int c;
        public boolean d;
        public boolean e = true;
        public boolean f = true;
        public AuthMethodPickerLayout g;

        /**
         * The argument is ignored and this class has no build(); the library's builder makes the
         * sign-in intent in build() from these settings.
         */
        public b_2(Object unused) {
        }
    }

    /** One sign-in provider, known by its id c_4. */
    public static class IdpConfig implements Serializable {
        public final String c_4;

        IdpConfig(String providerId) {
            c_4 = providerId;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof IdpConfig && c_4.equals(((IdpConfig) other).c_4);
        }

        @Override
        public int hashCode() {
            return c_4.hashCode();
        }

        /** E-mail, the default provider. */
        public static class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig("password");
            }
        }

        public static class FacebookBuilder {
            public IdpConfig build() {
                return new IdpConfig("facebook.com");
            }
        }

        public static class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }
    }
}
