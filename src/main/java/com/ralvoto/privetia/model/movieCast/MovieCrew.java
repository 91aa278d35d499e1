/*
 * Gson fills each field from its annotated key and leaves it null when the key is missing; id and
 * creditId are both Strings, so comparing them needs equals rather than ==.
 */
package com.ralvoto.privetia.model.movieCast;

import com.google.gson.annotations.SerializedName;

/**
 * One crew member. The person id is a number in the JSON but is kept as its text.
 */
public class MovieCrew {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("job")
    public String job;
    @SerializedName("credit_id")
    public String creditId;
    @SerializedName("profile_path")
    public String profilePath;

    public String getCreditId() {
        return creditId;
    }

    public String getId() {
        return id;
    }

    public String getJob() {
        return job;
    }

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }
}
