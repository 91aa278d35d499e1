// Stand-in for Firebase Auth's FirebaseUser: the signed-in user; the one kind of user is
// com.google.firebase.auth.internal.zzp.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
