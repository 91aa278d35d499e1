// Stand-in for Firebase Auth's FirebaseUser: the signed-in user, with the record of each provider
// in getProviderData(); the one kind of user is com.google.firebase.auth.internal.zzp.
package com.google.firebase.auth;

import java.util.List;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract List<? extends UserInfo> getProviderData();
}
