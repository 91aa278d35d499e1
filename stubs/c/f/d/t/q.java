// Stand-in for Cloud Firestore's MetadataChanges, under its short build name. The in-process store
// has no metadata-only changes, so both settings behave alike.
package c.f.d.t;

public enum q {
    INCLUDE, EXCLUDE
}
