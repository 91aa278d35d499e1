// Stand-in for Firebase Auth's UserInfo, under the short build name the app uses: one provider's
// record of a signed-in user (y() = provider id, c() = uid at that provider, the display name).
package c.f.d.o;

public interface p {
    String y();

    String c();

    String getDisplayName();
}
