/*
 * Read side of a produced value: result, progress and finish state, subscription to callbacks, and
 * closing.
 */
package app.datasource;

import java.util.concurrent.Executor;

public interface DataSource<T> {

  boolean hasResult();

  T getResult();

  boolean isFinished();

  float getProgress();

  void subscribe(DataSubscriber<T> subscriber,
      Executor executor);

  boolean close();
}
