package com.ralvoto.privetia.model.affiliateAds;

import c.f.f.b0.b_2;

import java.util.ArrayList;

/**
 * One advertised product. Price, rating and sale percent are kept as strings, so no number format
 * or range is checked here.
 */
public class AffiliateAd {

    @b_2("affiliate_link")
    public String affiliateLink;
    /**
     * The image list stays null, not empty, until one is set. Check for null before iterating it.
     */
    @b_2("image_link")
    public ArrayList<AffiliateImageLink> affiliateImageLink = null;
    @b_2("long_description")
    public String longDescription;
    @b_2("product_price")
    public String productPrice;
    @b_2("product_rating")
    public String productRating;
    @b_2("sale_percent")
    public String salePercent;
    @b_2("short_description")
    public String shortDescription;
    @b_2("title")
    public String title;
    @b_2("eStore")
    public String eStore;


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

    /**
     * The getter and setter keep the field's lowercase first letter, so they are named geteStore
     * and seteStore rather than getEStore.
     */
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
