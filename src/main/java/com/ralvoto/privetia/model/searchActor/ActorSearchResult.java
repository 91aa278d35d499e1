/*
 * One person found by a name search, filled by Gson; id is a boxed Integer, and profilePath stays
 * null when its key is missing or null.
 */
package com.ralvoto.privetia.model.searchActor;

import com.google.gson.annotations.SerializedName;

public class ActorSearchResult {

    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("profile_path")
    public String profilePath;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }
}
