/*
 * Gson fills image from the JSON key "image"; the field stays null when that key is absent.
 */
package com.ralvoto.privetia.model.affiliateAds;

import com.google.gson.annotations.SerializedName;

/**
 * One image of an advertised product, as a full URL.
 */
public class AffiliateImageLink {

    @SerializedName("image")
    public String image;

    public String getImage() {
        return image;
    }
}
