/*
 * Gson wraps the results array of a person search; the list is null, not empty, when results is
 * absent.
 */
package com.ralvoto.privetia.model.searchActor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelSearchActor {

    @SerializedName("results")
    public List<ActorSearchResult> actorSearchResults = null;

    public List<ActorSearchResult> getActorSearchResults() {
        return actorSearchResults;
    }
}
