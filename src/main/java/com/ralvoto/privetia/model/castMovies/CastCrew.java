package com.ralvoto.privetia.model.castMovies;

/** A movie the person worked on as crew: TMDb gives it the fields of a cast credit that the app reads. */
public class CastCrew extends CastCasting {
}
