package com.ralvoto.privetia.model.castTV;

/** A TV show the person worked on as crew: TMDb gives it the fields of a cast credit that the app reads. */
public class CrewTV extends CastTV {
}
