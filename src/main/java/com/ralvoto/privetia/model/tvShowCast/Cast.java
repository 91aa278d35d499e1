package com.ralvoto.privetia.model.tvShowCast;

import com.google.gson.annotations.SerializedName;

public class Cast {

    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("character")
    public String character;
    @SerializedName("profile_path")
    public String profilePath;
}
