/*
 * Holds one comment as a plain data object with an author id and name, the comment text and a
 * timestamp. Values are set through the four-argument constructor or the setters, and read back
 * unchanged through the getters.
 */
package com.ralvoto.privetia.model;

import java.util.Date;

public class MovieCommentModel {
    public String facebookUserId, userComment, facebookUserName;
    public Date commentingTime;


    /**
     * Leaves every field null, so readers must handle missing values until the setters are called.
     */
    public MovieCommentModel(){

    }

    /**
     * The parameter order (id, name, comment, time) differs from the field declaration order, so a
     * positional call that follows the fields would swap the name and the comment text without a
     * compile error.
     */
    public MovieCommentModel(String facebookUserId, String facebookUserName, String userComment, Date commentingTime) {
        this.facebookUserId = facebookUserId;
        this.userComment = userComment;
        this.facebookUserName = facebookUserName;
        this.commentingTime = commentingTime;
    }

    public Date getCommentingTime() {
        return commentingTime;
    }

    public String getFacebookUserId() {
        return facebookUserId;
    }

    public String getFacebookUserName() {
        return facebookUserName;
    }

    public String getUserComment() {
        return userComment;
    }

    public void setCommentingTime(Date commentingTime) {
        this.commentingTime = commentingTime;
    }

    public void setFacebookUserId(String facebookUserId) {
        this.facebookUserId = facebookUserId;
    }

    public void setFacebookUserName(String facebookUserName) {
        this.facebookUserName = facebookUserName;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }
}
