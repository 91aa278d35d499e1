/*
 * Declares the five paged GET endpoints as Retrofit calls, each sending the key and page number as
 * query parameters. The paths have no leading slash, so they resolve under the base URL's /3/
 * segment rather than replacing it.
 */
package app.network;

import com.ralvoto.privetia.model.movieResponse.MovieModel;
import com.ralvoto.privetia.model.tvShowResponse.TVShowModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TmdbApi {

    @GET("movie/popular")
    Call<MovieModel> getPopularMovies(
            @Query("api_key")String key,
            @Query("page")int page
    );

    @GET("tv/popular")
    Call<TVShowModel> getPopularTvShows(@Query("api_key")String key, @Query("page")int page);

    @GET("movie/top_rated")
    Call<MovieModel> getTopRatedMovies(@Query("api_key")String key, @Query("page")int page);

    @GET("tv/top_rated")
    Call<TVShowModel> getTopRatedTvShows(@Query("api_key")String key, @Query("page")int page);

    @GET("movie/upcoming")
    Call<MovieModel> getUpcomingMovies(@Query("api_key")String key, @Query("page")int page);

}
