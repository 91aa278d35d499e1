// Stand-in for the Realtime Database's ValueEventListener, under its short build name: a(a_2) gets
// the value, a(b_2) an error (the stand-in reports none).
package c.f.d.q;

public interface t {
    void a(a_2 snapshot);

    void a(b_2 error);
}
