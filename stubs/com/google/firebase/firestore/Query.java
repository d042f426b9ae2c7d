// Stand-in for Cloud Firestore's Query (not served here): equality filters
// and a limit over one collection of the in-memory FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class Query {
  final FirebaseFirestore firestore;
  final String collection;
  private final String field;
  private final Object value;
  private final long limit;

  Query(FirebaseFirestore firestore, String collection, String field, Object value, long limit) {
    this.firestore = firestore;
    this.collection = collection;
    this.field = field;
    this.value = value;
    this.limit = limit;
  }

  public Query whereEqualTo(String field, Object value) {
    // A second filter replaces the first; Firestore ANDs them.
    return new Query(firestore, collection, field, value, limit);
  }

  public Query limit(long limit) {
    return new Query(firestore, collection, field, value, limit);
  }

  public Task<QuerySnapshot> get() {
    return firestore.read(collection, field, value, limit);
  }
}
