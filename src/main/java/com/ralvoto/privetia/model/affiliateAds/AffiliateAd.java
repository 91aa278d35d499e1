/*
 * Maps one ad entry of a JSON feed onto fields through Gson's SerializedName annotations, so the
 * JSON keys, not the Java names, decide which value lands where. Every scalar value is kept as
 * text, including price, rating and sale percent. The only nested value is a list of image-link
 * objects. The getters and setters pass the stored references straight through without checks.
 */
package com.ralvoto.privetia.model.affiliateAds;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AffiliateAd {

    /**
     * Renaming a Java field is harmless because the annotation carries the key, but editing the
     * annotation's string stops that JSON value from being read.
     */
    @SerializedName("affiliate_link")
    public String affiliateLink;
    /**
     * Stays null when the feed has no "image_link" key, so callers must check for null before they
     * iterate.
     */
    @SerializedName("image_link")
    public ArrayList<AffiliateImageLink> affiliateImageLink = null;
    @SerializedName("long_description")
    public String longDescription;
    /**
     * Price, rating and sale percent are strings, so any sorting or arithmetic needs the caller to
     * parse them and handle text that is not a number.
     */
    @SerializedName("product_price")
    public String productPrice;
    @SerializedName("product_rating")
    public String productRating;
    @SerializedName("sale_percent")
    public String salePercent;
    @SerializedName("short_description")
    public String shortDescription;
    @SerializedName("title")
    public String title;
    /**
     * This key is camel-case, unlike the snake_case keys above, and its accessors are named
     * geteStore and seteStore.
     */
    @SerializedName("eStore")
    public String eStore;


    /**
     * Returns the stored list itself, so any change made through it also changes this ad.
     */
    public ArrayList<AffiliateImageLink> getAffiliateImageLink() {
        return affiliateImageLink;
    }

    public String getAffiliateLink() {
        return affiliateLink;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductRating() {
        return productRating;
    }

    public String getSalePercent() {
        return salePercent;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTitle() {
        return title;
    }

    public String geteStore() {
        return eStore;
    }

    public void setAffiliateImageLink(ArrayList<AffiliateImageLink> affiliateImageLink) {
        this.affiliateImageLink = affiliateImageLink;
    }

    public void setAffiliateLink(String affiliateLink) {
        this.affiliateLink = affiliateLink;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductRating(String productRating) {
        this.productRating = productRating;
    }

    public void setSalePercent(String salePercent) {
        this.salePercent = salePercent;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void seteStore(String eStore) {
        this.eStore = eStore;
    }
}
