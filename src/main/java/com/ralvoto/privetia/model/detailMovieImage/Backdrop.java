package com.ralvoto.privetia.model.detailMovieImage;

/** One backdrop image of a movie; nothing reads its fields. */
public class Backdrop {
}
