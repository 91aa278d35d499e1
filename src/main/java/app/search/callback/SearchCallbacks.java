/*
 * Groups five empty listener interfaces for the search screen under one name; none of them
 * declares a method.
 */
package app.search.callback;

public interface SearchCallbacks {

    interface MovieClickListener {
    }


    interface TvShowClickListener {
    }


    interface RefreshListener {
    }


    interface ErrorListener {
    }


    interface LoadMoreListener {
    }

}
