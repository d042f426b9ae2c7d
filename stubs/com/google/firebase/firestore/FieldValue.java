// Stand-in for Cloud Firestore's FieldValue (not served here): the in-memory
// FirebaseFirestore writes the time of the write in place of serverTimestamp().
package com.google.firebase.firestore;

public class FieldValue {
  private FieldValue() {}

  public static FieldValue serverTimestamp() {
    return new FieldValue();
  }
}
