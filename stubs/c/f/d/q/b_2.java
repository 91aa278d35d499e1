// Stand-in for the Realtime Database's DatabaseError, under its short build name; the in-process
// store never fails, so none is made.
package c.f.d.q;

public class b_2 {
    private b_2() {
    }
}
