package com.ralvoto.privetia.model.tvShowCast;

import com.google.gson.annotations.SerializedName;

public class Crew {

    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("job")
    public String job;
    @SerializedName("credit_id")
    public String creditId;
    @SerializedName("profile_path")
    public String profilePath;
}
