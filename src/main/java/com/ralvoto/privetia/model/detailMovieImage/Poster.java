package com.ralvoto.privetia.model.detailMovieImage;

/** One poster image of a movie; nothing reads its fields. */
public class Poster {
}
