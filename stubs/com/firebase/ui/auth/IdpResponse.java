// Stand-in for FirebaseUI Auth's IdpResponse: the response KickoffActivity puts in its result;
// fromResultIntent(Intent) reads it back, or gives null for no intent or one without a response.
package com.firebase.ui.auth;

import android.content.Intent;

import java.io.Serializable;

public class IdpResponse implements Serializable {
    static final String EXTRA = "com.firebase.ui.auth.IdpResponse";

    /**
     * Carries no user or provider, unlike the library's IdpResponse.
     */
    IdpResponse() {
    }

    public static IdpResponse fromResultIntent(Intent data) {
        return data == null ? null : (IdpResponse) data.getSerializableExtra(EXTRA);
    }
}
