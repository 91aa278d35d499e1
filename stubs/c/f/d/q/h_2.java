// Stand-in for the Realtime Database's FirebaseDatabase, under its short build name: b() is the
// instance for the default app, a() makes its data tree c_4 (the same tree FirebaseDatabase uses).
package c.f.d.q;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.Repo;

public class h_2 {
    private static h_2 instance;

    public Repo c_4;
    private final FirebaseApp app;

    private h_2(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized h_2 b() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new h_2(app);
        }
        return instance;
    }

    public synchronized void a() {
        if (c_4 == null) {
            c_4 = new Repo();
        }
    }
}
