package com.ralvoto.privetia.model.movieTrailer;

/** One video of a movie or TV show. Callers read the keys from the raw JSON, so it holds nothing. */
public class MovieTrailer {
}
