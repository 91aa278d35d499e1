package app.network;

import com.ralvoto.privetia.model.movieResponse.MovieModel;
import com.ralvoto.privetia.model.tvShowResponse.TVShowModel;

import k.s.d_2;
import k.s.p;

/**
 * Paths are relative with no leading slash, appended to a base ending in "/". Every call sends the
 * key and page number as api_key and page.
 */
public interface TmdbApi {

    @d_2("movie/popular")
    k.b_2<MovieModel> getPopularMovies(
            @p("api_key")String key,
            @p("page")int page
    );

    @d_2("tv/popular")
    k.b_2<TVShowModel> getPopularTvShows(@p("api_key")String key, @p("page")int page);

    @d_2("movie/top_rated")
    k.b_2<MovieModel> getTopRatedMovies(@p("api_key")String key, @p("page")int page);

    @d_2("tv/top_rated")
    k.b_2<TVShowModel> getTopRatedTvShows(@p("api_key")String key, @p("page")int page);

    @d_2("movie/upcoming")
    k.b_2<MovieModel> getUpcomingMovies(@p("api_key")String key, @p("page")int page);

}
