package com.ralvoto.privetia.model.affiliateAds;

import c.f.f.b0.b_2;

import java.util.ArrayList;

/**
 * Holds a list of ads plus a version string. The version is stored as plain text and nothing here
 * compares or parses it.
 */
public class ModelAffiliateAds {

    @b_2("data_version")
    public String dataVersion;
    @b_2("ads")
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
