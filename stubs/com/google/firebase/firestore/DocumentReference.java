// Stand-in for Cloud Firestore's DocumentReference (not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.util.Map;

public class DocumentReference {
  private final FirebaseFirestore firestore;
  final String collection;
  private final String id;

  DocumentReference(FirebaseFirestore firestore, String collection, String id) {
    this.firestore = firestore;
    this.collection = collection;
    this.id = id;
  }

  public String getId() {
    return id;
  }

  /** Replaces the whole document. */
  public Task<Void> set(Map<String, Object> data) {
    return firestore.write(this, data, false);
  }

  /** Changes the given fields of an existing document; fails when there is none. */
  public Task<Void> update(Map<String, Object> data) {
    return firestore.write(this, data, true);
  }
}
