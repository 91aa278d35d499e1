// Stand-in for the Realtime Database's Path, under its short build name: the keys from the root;
// f is the root.
package c.f.d.q.x;

import java.util.Arrays;

public final class l {
    public static final l f = new l(new String[0]);

    final String[] keys;

    private l(String[] keys) {
        this.keys = keys;
    }

    public String[] keys() {
        return keys;
    }

    public l child(String key) {
        String[] childKeys = Arrays.copyOf(keys, keys.length + 1);
        childKeys[keys.length] = key;
        return new l(childKeys);
    }
}
