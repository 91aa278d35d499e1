// Stand-in for Cloud Firestore's MetadataChanges. The in-process store has no metadata-only
// changes, so both settings behave alike.
package com.google.firebase.firestore;

public enum MetadataChanges {
    INCLUDE, EXCLUDE
}
