// Stand-in for Cloud Firestore's DocumentSnapshot (not served here).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
  private final DocumentReference reference;
  private final Map<String, Object> data;

  DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
    this.reference = reference;
    this.data = data;
  }

  public String getId() {
    return reference.getId();
  }

  public DocumentReference getReference() {
    return reference;
  }

  /**
   * Dotted names are looked up as plain keys here, while Firestore reads them as paths into nested
   * fields.
   */
  public Object get(String field) {
    return data.get(field);
  }

  public Boolean getBoolean(String field) {
    return (Boolean) data.get(field);
  }
}
