/*
 * Gson fills each field from the key in its annotation and leaves the field null when that key is
 * missing; an id of 287 in the JSON is read as "287".
 */
package com.ralvoto.privetia.model.movieCast;

import com.google.gson.annotations.SerializedName;

/**
 * One cast member. The person id is a number in the JSON but is kept as its text.
 */
public class MovieCast {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("character")
    public String character;
    @SerializedName("profile_path")
    public String profilePath;

    public String getCharacter() {
        return character;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }
}
