// Stand-in for the data-binding runtime's R.id (build name b.l.i.a_2): the tag key under which a
// root view keeps its binding, backed by the app's id resource dataBinding.
package b.l.i;

import com.ralvoto.privetia.R;

public final class a_2 {
    public static final int dataBinding = R.id.dataBinding;

    private a_2() {
    }
}
