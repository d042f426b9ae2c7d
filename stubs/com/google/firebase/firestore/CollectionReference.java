// Stand-in for Cloud Firestore's CollectionReference (not served here).
package com.google.firebase.firestore;

public class CollectionReference extends Query {
  CollectionReference(FirebaseFirestore firestore, String collection) {
    super(firestore, collection, null, null, Long.MAX_VALUE);
  }

  public DocumentReference document(String documentPath) {
    return new DocumentReference(firestore, collection, documentPath);
  }
}
