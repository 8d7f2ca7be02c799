/* Stand-in for Play services' OnCompleteListener (served only as an AAR): told when a task settles. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
