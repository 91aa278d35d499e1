/*
 * Gson reads only the genre's name; any other key in the object is ignored.
 */
package com.ralvoto.privetia.model.movieDetail;

import com.google.gson.annotations.SerializedName;

public class Genre {

    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }
}
