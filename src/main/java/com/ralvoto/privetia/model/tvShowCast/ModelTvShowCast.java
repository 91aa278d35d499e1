package com.ralvoto.privetia.model.tvShowCast;

import c.f.f.b0.b_2;

import java.util.List;

/**
 * Cast and crew for one id. Both lists default to null, not empty, so check them before iterating
 * or calling size.
 */
public class ModelTvShowCast {

    @b_2("cast")
    public List<Cast> cast = null;
    @b_2("crew")
    public List<Crew> crew = null;
    @b_2("id")
    public Integer id;

    public List<Cast> getCast() {
        return cast;
    }

    public List<Crew> getCrew() {
        return crew;
    }

    public Integer getId() {
        return id;
    }

    public void setCast(List<Cast> cast) {
        this.cast = cast;
    }

    public void setCrew(List<Crew> crew) {
        this.crew = crew;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
