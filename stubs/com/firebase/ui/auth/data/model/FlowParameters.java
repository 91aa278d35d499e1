// Stand-in for FirebaseUI Auth's FlowParameters: what LoginActivity hands to the sign-in screen
// (KickoffActivity), which uses the providers and the theme; the other settings are taken and unused.
package com.firebase.ui.auth.data.model;

import com.firebase.ui.auth.AuthMethodPickerLayout;
import com.firebase.ui.auth.AuthUI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlowParameters implements Serializable {
    public final List<AuthUI.IdpConfig> providers;
    public final int themeId;

    public FlowParameters(String appName, List<AuthUI.IdpConfig> providers, int themeId, int logoId,
            String termsOfServiceUrl, String privacyPolicyUrl, boolean enableCredentials,
            boolean enableHints, boolean enableAnonymousUpgrade, boolean alwaysShowProviderChoice,
            String emailLink, AuthMethodPickerLayout authMethodPickerLayout) {
        // Only providers and theme are kept; the library's FlowParameters keeps every argument
        // given.
        this.providers = new ArrayList<>(providers);
        this.themeId = themeId;
    }
}
