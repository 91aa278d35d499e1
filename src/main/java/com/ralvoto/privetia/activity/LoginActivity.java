/*
 * Runs the sign-in screen. onCreate builds a FirebaseUI sign-in flow from three identity providers
 * and a style theme, then starts it for a result with request code 33. When that flow returns OK,
 * onActivityResult checks the "firstLogin" preference. On the first success it clears the flag,
 * constructs a FavoritesSyncManager with a key taken from the signed-in user, and opens
 * MainActivity. prefs is created in onCreate before the flow starts, so it is set by the time the
 * result arrives.
 */
package com.ralvoto.privetia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.config.PreferenceHelper;
import app.watchlist.FavoritesSyncManager;

import com.ralvoto.privetia.R;
import com.firebase.ui.auth.AuthMethodPickerLayout;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.util.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzp;

import java.util.Arrays;
import java.util.List;

public class LoginActivity extends AppCompatActivity {

    /**
     * Created in onCreate; onActivityResult reads and writes the "firstLogin" flag through its
     * preferences.
     */
    public PreferenceHelper prefs;

    /**
     * Providers offered by the picker, in the order Facebook, Google, email; onCreate copies them
     * into the builder's list.
     */
    public List<AuthUI.IdpConfig> idpConfigs;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 33 is the request code passed to startActivityForResult in onCreate; results for any
        // other code are ignored.
        if (requestCode == 33) {
            // The parsed response is discarded; only resultCode decides what happens next.
            IdpResponse.fromResultIntent(intent);
            // On cancel or failure nothing is started, and this screen
            // stays open until back finishes it.
            if (resultCode == RESULT_OK) {
                // Defaults to true, so a device that has never stored the flag counts as a first
                // login.
                boolean isFirstLogin = this.prefs.preferences.getBoolean("firstLogin", true);
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().f;
                // With no user, the flag stays true and no sync starts, but MainActivity is still
                // opened below.
                if (firebaseUser != null) {
                    String userKey = ((zzp) firebaseUser).d.c;
                    if (isFirstLogin) {
                        // Clearing the flag before constructing the sync manager means later
                        // successful sign-ins skip the sync entirely.
                        prefs.preferences.edit().putBoolean("firstLogin", false).apply();
                        new FavoritesSyncManager(this, userKey);
                    }
                }
                // Opened on every OK result; this activity is not finished here, so it stays on
                // the back stack.
                startActivity(new Intent(this, MainActivity.class));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        b.y.b_2.a(this, R.color.splashColor);
        FirebaseAuth.getInstance();
        prefs = new PreferenceHelper(this);

        // Arrays.asList gives a fixed-size list; the loop below only reads it.
        idpConfigs = Arrays.asList(
                new AuthUI.IdpConfig.FacebookBuilder().build(),
                new AuthUI.IdpConfig.GoogleBuilder().build(),
                new AuthUI.IdpConfig.EmailBuilder().build()
        );
        AuthUI authUI = AuthUI.b();
        AuthUI.b_2 signInIntentBuilder = authUI.new b_2(null);
        // Both flags reach FlowParameters below as credentialsEnabled and hintsEnabled, so both
        // features are off in this flow.
        signInIntentBuilder.e = false;
        signInIntentBuilder.f = false;
        List<AuthUI.IdpConfig> configs = idpConfigs;
        Preconditions.checkNotNull(configs, "idpConfigs cannot be null");
        // A list whose only provider is "anonymous" is rejected; the three providers here pass
        // this check.
        if (configs.size() == 1 && configs.get(0).c_4.equals("anonymous")) {
            throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
        }
        // The list is cleared first, so the builder ends up holding exactly the providers from
        // configs.
        signInIntentBuilder.a.clear();
        for (AuthUI.IdpConfig idpConfig : configs) {
            // contains relies on IdpConfig equality, so two configs that compare equal make this
            // throw.
            if (signInIntentBuilder.a.contains(idpConfig)) {
                throw new IllegalArgumentException("Each provider can only be set once. " + idpConfig.c_4 + " was set twice.");
            }
            signInIntentBuilder.a.add(idpConfig);
        }
        // The sign-in theme has to be a style resource
        int themeResId = R.style.MyFireBaseUITheme;
        FirebaseApp themeApp = authUI.a;
        themeApp.a();
        Context context = themeApp.a;
        Object[] args = new Object[0];
        try {
            // The same exception is thrown whether the id resolves to a non-style resource or to
            // nothing at all (NotFoundException).
            if (!"style".equals(context.getResources().getResourceTypeName(themeResId))) {
                throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition", args));
            }
        } catch (Resources.NotFoundException unused) {
            throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition", args));
        }
        signInIntentBuilder.c = themeResId;
        // Fall back to a default provider when none is configured
        if (signInIntentBuilder.a.isEmpty()) {
            AuthUI.IdpConfig.EmailBuilder defaultProviderBuilder = new AuthUI.IdpConfig.EmailBuilder();
            signInIntentBuilder.a.add(defaultProviderBuilder.build());
        }
        FirebaseApp contextApp = authUI.a;
        contextApp.a();
        Context appContext = contextApp.a;
        FirebaseApp nameApp = authUI.a;
        nameApp.a();
        String appName = nameApp.b;
        List<AuthUI.IdpConfig> providers = signInIntentBuilder.a;
        int themeId = signInIntentBuilder.c;
        int logoId = signInIntentBuilder.b;
        boolean credentialsEnabled = signInIntentBuilder.e;
        boolean hintsEnabled = signInIntentBuilder.f;
        boolean alwaysShowProviderChoice = signInIntentBuilder.d;
        AuthMethodPickerLayout authMethodPickerLayout = signInIntentBuilder.g;
        // The builder values read above are passed by position; the literal false and null
        // arguments are fixed here and do not come from the builder.
        FlowParameters flowParameters = new FlowParameters(appName,
                providers,
                themeId,
                logoId,
                null,
                null,
                credentialsEnabled,
                hintsEnabled,
                false,
                alwaysShowProviderChoice,
                null,
                authMethodPickerLayout);
        Intent signInIntent = KickoffActivity.createIntent(appContext, flowParameters);
        // The result comes back to onActivityResult under the same code, 33.
        startActivityForResult(signInIntent, 33);
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly.
        finish();
    }

}
