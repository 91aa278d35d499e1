package com.ralvoto.privetia.model.movieTrailer;

import com.google.gson.annotations.SerializedName;

/**
 * One video of a movie or TV show. Callers read the keys from the raw JSON, so nothing here
 * has a getter.
 */
public class MovieTrailer {

    @SerializedName("id")
    public String id;
    @SerializedName("iso_639_1")
    public String iso6391;
    @SerializedName("iso_3166_1")
    public String iso31661;
    @SerializedName("key")
    public String key;
    @SerializedName("name")
    public String name;
    @SerializedName("site")
    public String site;
    @SerializedName("size")
    public Integer size;
    @SerializedName("type")
    public String type;
}
