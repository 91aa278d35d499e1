// Stand-in for FirebaseUI Auth's Preconditions (not served here): the null check LoginActivity uses.
package com.firebase.ui.auth.util;

public final class Preconditions {
    private Preconditions() {
    }

    /** Returns reference; throws a NullPointerException with the formatted message when it is null. */
    public static <T> T checkNotNull(T reference, String messageFormat, Object... args) {
        if (reference == null) {
            throw new NullPointerException(String.format(messageFormat, args));
        }
        return reference;
    }
}
