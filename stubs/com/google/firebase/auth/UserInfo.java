// Stand-in for Firebase Auth's UserInfo: one provider's record of a signed-in user.
package com.google.firebase.auth;

public interface UserInfo {
    String getProviderId();

    String getUid();

    String getDisplayName();
}
