// Stand-in for the EasyDB SQLite table helper's Column (not served by any registry), under the short
// build name the watch-list stores use: a column name and its SQL type with constraints.
package j.a;

import java.util.Locale;

public class a_2 {

    public String a;
    final String type;

    public a_2(String name, String... constraints) {
        a = name.replace(" ", "_");
        type = String.join(" ", constraints).toUpperCase(Locale.ROOT);
    }
}
