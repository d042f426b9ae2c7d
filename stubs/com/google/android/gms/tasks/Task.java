// Stand-in for Google Play services' Task (not served here): the outcome of an
// operation that has already run; listeners are called on the main thread, as Play services calls them.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
  private final TResult result;
  private final Exception exception;
  private final Handler mainThread = new Handler(Looper.getMainLooper());

  public Task(TResult result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
    if (exception == null) {
      mainThread.post(() -> listener.onSuccess(result));
    }
    return this;
  }

  public Task<TResult> addOnFailureListener(OnFailureListener listener) {
    if (exception != null) {
      mainThread.post(() -> listener.onFailure(exception));
    }
    return this;
  }
}
