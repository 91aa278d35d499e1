/*
 * Top level of the ads feed: a version string plus the list of ad entries, filled by Gson from the
 * "data_version" and "ads" keys.
 */
package com.ralvoto.privetia.model.affiliateAds;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelAffiliateAds {

    @SerializedName("data_version")
    public String dataVersion;
    /**
     * The JSON key "ads" maps to this field, which stays null if the key is missing.
     */
    @SerializedName("ads")
    public ArrayList<AffiliateAd> affiliateAds = null;

    public ArrayList<AffiliateAd> getAffiliateAds() {
        return affiliateAds;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public void setAffiliateAds(ArrayList<AffiliateAd> affiliateAds) {
        this.affiliateAds = affiliateAds;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }
}
