/*
 * Gson fills these fields from the JSON keys named in the annotations. A key missing from the feed
 * leaves its field null.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

/**
 * One recommended app of the house-ads feed.
 */
public class AppInfo {
    @SerializedName("appName")
    public String name;
    @SerializedName("appDescription")
    public String description;
    @SerializedName("appIcon")
    public String iconUrl;
    /** The app's store page, opened when its row is tapped. */
    @SerializedName("url")
    public String url;
}
