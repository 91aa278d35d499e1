package com.ralvoto.privetia.model.tvShowCast;

/** One crew member of a TV show; nothing reads its fields. */
public class Crew {
}
