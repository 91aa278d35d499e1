// Stand-in for Firebase Auth's user record zzp, with the field the app reads: d (the Firebase
// entry, its uid in d.c). getProviderData() gives the provider entries: the Firebase entry, then
// the provider used.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.util.Arrays;
import java.util.List;

public class zzp extends FirebaseUser {
    public final Entry d;
    private final List<Entry> g;

    public zzp(String uid, String providerId, String displayName) {
        d = new Entry("firebase", uid, displayName);
        g = Arrays.asList(d, new Entry(providerId, uid, displayName));
    }

    @Override
    public String getUid() {
        return d.c;
    }

    @Override
    public List<Entry> getProviderData() {
        return g;
    }

    /** One provider's record of the user. */
    public static class Entry implements UserInfo {
        public final String c;
        private final String providerId;
        private final String displayName;

        Entry(String providerId, String uid, String displayName) {
            this.providerId = providerId;
            this.c = uid;
            this.displayName = displayName;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }

        @Override
        public String getUid() {
            return c;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }
    }
}
