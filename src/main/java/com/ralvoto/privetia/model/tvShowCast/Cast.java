package com.ralvoto.privetia.model.tvShowCast;

/** One cast member of a TV show; nothing reads its fields. */
public class Cast {
}
