// Stand-in for JellyToggleButton's State enum (not served here), under the name the app's toggle
// listeners use: the side a JellyToggleButton has settled on.
package app.toggle;

public enum ToggleState {
    LEFT, RIGHT
}
