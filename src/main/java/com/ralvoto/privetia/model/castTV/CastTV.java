package com.ralvoto.privetia.model.castTV;

import com.ralvoto.privetia.model.tvShowResponse.TVShowResults;

/** A TV show the person played in: TMDb gives it the fields of a TV list result that the app reads. */
public class CastTV extends TVShowResults {
}
