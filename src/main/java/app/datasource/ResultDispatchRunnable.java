/*
 * Task that AbstractDataSource queues on a subscriber's executor to deliver one result, failure or
 * cancellation callback.
 */
package app.datasource;

public class ResultDispatchRunnable implements Runnable {

  public final AbstractDataSource source;
  public final boolean isFinal;
  public final DataSubscriber consumer;
  public final boolean isFailure;

  public ResultDispatchRunnable(AbstractDataSource source, boolean isFinal, DataSubscriber consumer,
      boolean isFailure) {
    this.source = source;
    this.isFinal = isFinal;
    this.consumer = consumer;
    this.isFailure = isFailure;
  }

  @Override
  public void run() {
    // If isFinal is true, onFailure runs; otherwise, if isFailure is true, onCancellation runs;
    // otherwise onNewResult runs.
    if (isFinal) {
      consumer.onFailure(source);
    } else if (isFailure) {
      consumer.onCancellation(source);
    } else {
      consumer.onNewResult(source);
    }
  }
}
