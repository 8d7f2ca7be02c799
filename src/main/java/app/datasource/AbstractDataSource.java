/*
 * Holds one result that a producer fills in over time, along with progress, failure and close
 * state, and pushes each change to subscribers. Producers call setProgress, setResult and
 * setException. Status moves once from pending (1) to success (2) or failure (3), and writes after
 * that are refused. Every notification is a ResultDispatchRunnable or ProgressDispatchRunnable
 * handed to the executor the subscriber registered with. close releases the held result and, if
 * the source had not finished, signals cancellation.
 */
package app.datasource;

import android.util.Pair;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public abstract class AbstractDataSource<T> implements DataSource<T> {

  /**
   * Owned by the source: a replaced or cleared value is passed to releaseResult outside the lock.
   */
  public T result = null;

  public Throwable failureCause = null;
  public float progress = 0;

  public boolean closed = false;

  // 1 = pending, 2 = success, 3 = failed
  public int status = 1;

  /**
   * Entries stay queued until close clears them; finishing alone does not remove them.
   */
  public final ConcurrentLinkedQueue<Pair<DataSubscriber<T>, Executor>> subscribers =
      new ConcurrentLinkedQueue<>();

  @Override
  public synchronized boolean hasResult() {
    return result != null;
  }

  @Override
  public synchronized boolean isFinished() {
    return status != 1;
  }

  /**
   * Subscribers are queued only while pending. A closed source ignores the call, and a source that
   * already has a result or has finished notifies the new subscriber once, straight away.
   */
  @Override
  public void subscribe(DataSubscriber<T> subscriber, Executor executor) {
    Objects.requireNonNull(executor);
    boolean notifyNow = false;
    synchronized (this) {
      if (closed) {
        return;
      }

      if (status == 1) {
        subscribers.add(Pair.create(subscriber, executor));
      }

      if (hasResult() || isFinished() || shouldNotifyFinal()) {
        notifyNow = true;
      }
    }

    if (notifyNow) {
      boolean failed = hasFailed();
      boolean isFinal = shouldNotifyFinal();
      // The failed flag goes in the isFinal slot and the closed-but-unfinished flag in isFailure;
      // ResultDispatchRunnable maps them to onFailure and onCancellation.
      executor.execute(new ResultDispatchRunnable(this, failed, subscriber, isFinal));
    }
  }

  /**
   * Status stays 1 after closing. An unfinished source therefore notifies with shouldNotifyFinal
   * true, and each subscriber gets onCancellation before the queue is cleared.
   */
  @Override
  public boolean close() {
    T finalResult = null;
    synchronized (this) {
      if (closed) {
        return false;
      }
      closed = true;
      finalResult = result;
      result = null;
    }
    if (finalResult != null) {
      releaseResult(finalResult);
    }
    if (!isFinished()) {
      notifySubscribers();
    }
    synchronized (this) {
      subscribers.clear();
    }
    return true;
  }

  @Override
  public synchronized float getProgress() {
    return progress;
  }

  @Override
  public synchronized T getResult() {
    return result;
  }

  public synchronized Throwable getFailureCause() {
    return failureCause;
  }

  public synchronized boolean hasFailed() {
    return status == 3;
  }

  public synchronized boolean isClosed() {
    return closed;
  }

  public final void notifySubscribers() {
    boolean failed = hasFailed();
    boolean isFinal = shouldNotifyFinal();
    // Flags are read once before the loop, so every subscriber in one pass gets the same callback.
    for (Pair<DataSubscriber<T>, Executor> pair : subscribers) {
      DataSubscriber<T> subscriber = pair.first;
      Executor executor = pair.second;
      executor.execute(new ResultDispatchRunnable(this, failed, subscriber, isFinal));
    }
  }

  public boolean setException(Throwable throwable) {
    boolean transition = false;
    synchronized (this) {
      if (!closed && status == 1) {
        transition = true;
        status = 3;
        failureCause = throwable;
      }
    }
    if (transition) {
      notifySubscribers();
    }
    return transition;
  }

  public boolean setProgress(float newProgress) {
    boolean update = false;
    synchronized (this) {
      // Progress never moves down: with 0.5 stored, setProgress(0.3) returns false, while 0.7 is
      // stored and sent.
      if ((!closed) && (status == 1) && !(newProgress < progress)) {
        progress = newProgress;
        update = true;
      }
    }
    if (update) {
      for (Pair<DataSubscriber<T>, Executor> pair : subscribers) {
        DataSubscriber<T> subscriber = pair.first;
        Executor executor = pair.second;
        executor.execute(new ProgressDispatchRunnable(this, subscriber));
      }
    }
    return update;
  }

  public boolean setResult(T value, boolean isFinal) {
    boolean transition = false;
    T toRelease = null;
    try {
      synchronized (this) {
        if (closed || status != 1) {
          // A refused value is still released, since the caller handed it over.
          toRelease = value;
          return false;
        }
        if (isFinal) {
          status = 2;
          progress = 1;
        }
        // The previous result is released unless the same object is set again. For example,
        // setResult(a, false) then setResult(b, true) stores b, sets status 2 and progress 1, and
        // releases a.
        toRelease = result;
        if (toRelease != value) {
          result = value;
        } else {
          toRelease = null;
        }
        transition = true;
      }
    } finally {
      if (toRelease != null) {
        releaseResult(toRelease);
      }
    }
    if (transition) {
      notifySubscribers();
    }
    return transition;
  }

  /**
   * True only for a source closed before it finished, which the dispatch treats as cancellation.
   */
  public final synchronized boolean shouldNotifyFinal() {
    return isClosed() && (!isFinished());
  }

  /**
   * Hook for subclasses to free a value the source no longer holds; it does nothing by default.
   */
  public void releaseResult(T toRelease) {
  }
}
