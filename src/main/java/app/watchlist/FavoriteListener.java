/*
 * Walks down in three nested steps. When dataSnapshot.a(userId) is true, it registers a new
 * listener on databaseRef.a(userId). When that listener's value passes a("Favorite"), another
 * listener goes on databaseRef.a(userId).a("Favorite"). That innermost listener checks four
 * category names and asks the FavoritesSyncManager to sync each one that passes.
 */
package app.watchlist;

import c.f.d.q.t;

public class FavoriteListener implements t {
    public final FavoritesSyncManager syncManager;
    public final String userId;
    public final c.f.d.q.e_2 databaseRef;

    public FavoriteListener(FavoritesSyncManager syncManager, String userId, c.f.d.q.e_2 databaseRef) {
        this.syncManager = syncManager;
        this.userId = userId;
        this.databaseRef = databaseRef;
    }


    @Override
    public void a(c.f.d.q.a_2 dataSnapshot) {
        if (dataSnapshot.a(userId)) {

            // Each step rebuilds its reference from databaseRef rather than from the delivered
            // value, and every call of this method passes a new inner listener object.
            databaseRef.a(userId).a(new t() {
                @Override
                public void a(c.f.d.q.a_2 snapshot) {
                    if (snapshot.a("Favorite")) {

                        databaseRef.a(userId).a("Favorite").a(new t() {
                            @Override
                            public void a(c.f.d.q.a_2 snapshot) {

                                // The four checks are separate ifs, not else-ifs, so when several
                                // names pass, each starts its own sync; for example "Movie" and
                                // "Person" together trigger both calls.
                                if (snapshot.a("Person")) {
                                    syncManager.setWishListForPerson(userId);
                                }

                                if (snapshot.a("Movie")) {
                                    syncManager.setWishListForMovie(userId);
                                }

                                if (snapshot.a("TV Series")) {
                                    syncManager.setWishListForTvShow(userId);

                                }

                                if (snapshot.a("TV Series Season")) {
                                    syncManager.setWishListForTvSeason(userId);
                                }
                            }

                            @Override
                            public void a(c.f.d.q.b_2 error) {

                            }
                        });
                    }
                }

                @Override
                public void a(c.f.d.q.b_2 error) {

                }
            });
        }
    }

    @Override
    public void a(c.f.d.q.b_2 error) {

    }
}
