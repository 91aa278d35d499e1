package app.model;

import app.search.callback.SearchCallbacks;

/**
 * Has no members, yet the presenter's callbacks still cast their model to this type.
 */
public class MovieRepository implements SearchCallbacks {//Implements the searchcallbacks

}
