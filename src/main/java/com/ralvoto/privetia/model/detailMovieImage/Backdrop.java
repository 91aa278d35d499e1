package com.ralvoto.privetia.model.detailMovieImage;

import com.google.gson.annotations.SerializedName;

public class Backdrop {

    @SerializedName("aspect_ratio")
    public Double aspectRatio;
    @SerializedName("file_path")
    public String filePath;
    @SerializedName("height")
    public Integer height;
    @SerializedName("width")
    public Integer width;
    @SerializedName("iso_639_1")
    public String iso6391;
    @SerializedName("vote_average")
    public Double voteAverage;
    @SerializedName("vote_count")
    public Integer voteCount;
}
