/*
 * Keeps one affiliate-ads object in a static field, so all code in the process reads and replaces
 * the same instance; it is null until the setter runs.
 */
package com.ralvoto.privetia.model;

import com.ralvoto.privetia.model.affiliateAds.ModelAffiliateAds;

public class DataSetModel {

    public static ModelAffiliateAds modelAffiliateAds;

    public static ModelAffiliateAds getModelAffiliateAds() {
        return modelAffiliateAds;
    }

    public static void setModelAffiliateAds(ModelAffiliateAds affiliateAds) {
        modelAffiliateAds = affiliateAds;
    }
}
