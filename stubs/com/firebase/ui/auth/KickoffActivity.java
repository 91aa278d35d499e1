// Stand-in for FirebaseUI Auth's KickoffActivity: a plain local sign-in screen, built in code. It
// lists the configured providers and takes a name; its button signs that name in through the
// FirebaseAuth stand-in and returns RESULT_OK. Back returns RESULT_CANCELED. No password is checked
// and no server is asked.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

public class KickoffActivity extends Activity {
    private static final String EXTRA_PARAMS = "com.firebase.ui.auth.FlowParameters";

    private final List<RadioButton> providerButtons = new ArrayList<>();
    private FlowParameters params;
    private EditText nameField;

    public static Intent createIntent(Context context, FlowParameters params) {
        return new Intent(context, KickoffActivity.class).putExtra(EXTRA_PARAMS, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        params = (FlowParameters) getIntent().getSerializableExtra(EXTRA_PARAMS);
        if (params.themeId != 0) {
            setTheme(params.themeId);
        }
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        RadioGroup providerGroup = new RadioGroup(this);
        for (AuthUI.IdpConfig provider : params.providers) {
            RadioButton button = new RadioButton(this);
            button.setText(provider.c_4);
            providerGroup.addView(button);
            providerButtons.add(button);
        }
        providerButtons.get(0).setChecked(true);
        layout.addView(providerGroup);

        nameField = new EditText(this);
        nameField.setHint("Name");
        nameField.setSingleLine(true);
        layout.addView(nameField);

        Button signInButton = new Button(this);
        signInButton.setText("Sign in");
        signInButton.setOnClickListener(v -> signIn());
        layout.addView(signInButton);
        setContentView(layout);
    }

    private void signIn() {
        String name = nameField.getText().toString().trim();
        if (name.isEmpty()) {
            nameField.setError("Enter a name");
            return;
        }
        String providerId = params.providers.get(0).c_4;
        for (int i = 0; i < providerButtons.size(); i++) {
            if (providerButtons.get(i).isChecked()) {
                providerId = params.providers.get(i).c_4;
            }
        }
        // The typed name is signed in under the checked provider with no credential check, while
        // the library's KickoffActivity runs that provider's own sign-in before returning
        // RESULT_OK.
        FirebaseAuth.getInstance().signIn(providerId, name);
        setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA, new IdpResponse()));
        finish();
    }
}
