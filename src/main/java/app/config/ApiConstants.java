/*
 * Holds full endpoint URLs built by string concatenation when the class initializes, in
 * declaration order. The fields are not final, but reassigning baseUrl afterwards leaves the
 * derived URLs unchanged.
 */
package app.config;

public class ApiConstants {

    /**
     * Has no trailing slash, so every path joined to it below supplies its own leading "/" to keep
     * exactly one separator.
     */
    public static String baseUrl = "https://api.themoviedb.org/3";

    public static String imageBaseUrl = "https://image.tmdb.org/t/p/w500";

    /** The w500 image base under the size name that the cast screen reads. */
    public static String w500 = imageBaseUrl;

    public static String topRatedMoviesUrl = baseUrl + "/movie/top_rated";

    public static String topRatedTvUrl = baseUrl + "/tv/top_rated";

    public static String popularMoviesUrl = baseUrl + "/movie/popular";

    public static String popularTvUrl = baseUrl + "/tv/popular";

    public static String upcomingMoviesUrl = baseUrl + "/movie/upcoming";

    public static String searchMoviesUrl = baseUrl + "/search/movie";

    public static String searchTvUrl = baseUrl + "/search/tv";

    public static String searchPersonUrl = baseUrl + "/search/person";

    public static String trendingMoviesDayUrl = baseUrl + "/trending/movie/day";

    public static String trendingMoviesWeekUrl = baseUrl + "/trending/movie/week";

    public static String trendingTvWeekUrl = baseUrl+ "/trending/tv/week";

    public static String trendingTvDayUrl = baseUrl + "/trending/tv/day";
}
