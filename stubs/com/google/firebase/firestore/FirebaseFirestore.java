// Stand-in for the Cloud Firestore client (not served here): an in-memory
// document store, shared by the whole process, that really stores, queries and updates documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseFirestore {
  private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

  private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

  public static FirebaseFirestore getInstance() {
    return INSTANCE;
  }

  public CollectionReference collection(String collectionPath) {
    return new CollectionReference(this, collectionPath);
  }

  synchronized Task<Void> write(DocumentReference doc, Map<String, Object> data, boolean merge) {
    Map<String, Map<String, Object>> docs =
        collections.computeIfAbsent(doc.collection, c -> new LinkedHashMap<>());
    Map<String, Object> stored = docs.get(doc.getId());
    if (merge && stored == null) {
      return new Task<>(null, new Exception("NOT_FOUND: No document to update: " + doc.getId()));
    }
    stored = merge ? new HashMap<>(stored) : new HashMap<>();
    for (Map.Entry<String, Object> field : data.entrySet()) {
      Object value = field.getValue();
      // Keys are stored flat, while Firestore's update treats dotted keys as paths into nested
      // maps.
      stored.put(field.getKey(), value instanceof FieldValue ? new Date() : value);
    }
    docs.put(doc.getId(), stored);
    return new Task<>(null, null);
  }

  synchronized Task<QuerySnapshot> read(String collection, String field, Object value, long limit) {
    List<DocumentSnapshot> found = new ArrayList<>();
    Map<String, Map<String, Object>> docs = collections.getOrDefault(collection, new HashMap<>());
    // Results come in the order documents were first written, while Firestore orders query results
    // by document ID by default.
    for (Map.Entry<String, Map<String, Object>> doc : docs.entrySet()) {
      if (found.size() < limit && (field == null || Objects.equals(doc.getValue().get(field), value))) {
        DocumentReference ref = new DocumentReference(this, collection, doc.getKey());
        found.add(new DocumentSnapshot(ref, new HashMap<>(doc.getValue())));
      }
    }
    return new Task<>(new QuerySnapshot(found), null);
  }
}
