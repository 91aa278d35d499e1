/*
 * A single-method listener whose implementations get the parsed fields and the raw feed JSON
 * together.
 */
package updater.check;

import org.json.JSONObject;

/**
 * Receives the result of a VersionChecker on the main thread.
 */
public interface VersionCheckCallback {
    void onVersionInfo(VersionInfo info, JSONObject json);
}
