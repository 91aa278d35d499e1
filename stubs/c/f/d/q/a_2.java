// Stand-in for the Realtime Database's DataSnapshot, under its short build name: a(String) tells
// whether a child is there, a() gives the value (maps of maps for inner nodes, or null).
package c.f.d.q;

import java.util.Map;

public class a_2 {
    private final Object value;

    a_2(Object value) {
        this.value = value;
    }

    public boolean a(String key) {
        return value instanceof Map && ((Map<?, ?>) value).get(key) != null;
    }

    public Object a() {
        return value;
    }
}
