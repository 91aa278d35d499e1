// Stand-in for FirebaseUI Auth's AuthMethodPickerLayout (a custom provider-picker layout); the app
// never sets one, so it holds nothing.
package com.firebase.ui.auth;

public class AuthMethodPickerLayout {
}
