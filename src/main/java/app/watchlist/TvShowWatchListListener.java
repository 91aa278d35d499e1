/*
 * Forwards each value delivered through a(a_2) to setAddWatchListTvShowDB, cast to Map<String,
 * Object>; each delivery writes every child entry again.
 */
package app.watchlist;

import c.f.d.q.t;

import java.util.Map;

public class TvShowWatchListListener implements t {

    public final FavoritesSyncManager syncManager;

    public TvShowWatchListListener(FavoritesSyncManager syncManager) {
        this.syncManager = syncManager;
    }

    @Override
    public void a(c.f.d.q.b_2 error) {

    }

    @Override
    public void a(c.f.d.q.a_2 dataSnapshot) {

        syncManager.setAddWatchListTvShowDB((Map<String, Object>) dataSnapshot.a());
    }

}
