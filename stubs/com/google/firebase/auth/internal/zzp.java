// Stand-in for Firebase Auth's user record zzp, with the fields the app reads: d (the Firebase
// entry, its uid in d.c) and g (the provider entries: the Firebase entry, then the provider used).
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

import java.util.Arrays;
import java.util.List;

public class zzp extends FirebaseUser {
    public final Entry d;
    public final List<Entry> g;

    public zzp(String uid, String providerId, String displayName) {
        d = new Entry("firebase", uid, displayName);
        g = Arrays.asList(d, new Entry(providerId, uid, displayName));
    }

    @Override
    public String getUid() {
        return d.c;
    }

    /** One provider's record of the user. */
    public static class Entry implements c.f.d.o.p {
        public final String c;
        private final String providerId;
        private final String displayName;

        Entry(String providerId, String uid, String displayName) {
            this.providerId = providerId;
            this.c = uid;
            this.displayName = displayName;
        }

        @Override
        public String y() {
            return providerId;
        }

        @Override
        public String c() {
            return c;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }
    }
}
