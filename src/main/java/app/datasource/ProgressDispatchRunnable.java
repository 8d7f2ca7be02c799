/*
 * Task queued by AbstractDataSource.setProgress on a subscriber's executor; running it calls that
 * subscriber's onProgressUpdate with the source.
 */
package app.datasource;

public class ProgressDispatchRunnable implements Runnable {

  public final AbstractDataSource source;
  public final DataSubscriber consumer;

  public ProgressDispatchRunnable(AbstractDataSource source, DataSubscriber consumer) {
    this.source = source;
    this.consumer = consumer;
  }

  @Override
  public void run() {
    consumer.onProgressUpdate(source);
  }
}
