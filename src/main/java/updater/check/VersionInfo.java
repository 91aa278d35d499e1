/*
 * A plain holder filled by VersionChecker; its fields are public and mutable, with no validation.
 */
package updater.check;

/**
 * The updater feed: the newest version code, whether its dialog may be dismissed, and where the
 * update is.
 */
public class VersionInfo {
    public int versionCode;
    public boolean cancelable;
    public String url;
}
