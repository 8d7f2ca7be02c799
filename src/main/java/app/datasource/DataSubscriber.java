package app.datasource;

/**
 * Callbacks for a DataSource's new result, progress change, failure and cancellation.
 */
public interface DataSubscriber<T> {

  void onNewResult(DataSource<T> aDataSource);

  void onProgressUpdate(DataSource<T> aDataSource);

  void onFailure(DataSource<T> aDataSource);

  void onCancellation(DataSource<T> aDataSource);
}
