/*
 * Adapts DataSubscriber so implementers supply onNewResultImpl and onFailureImpl, while the base
 * closes the source once it has finished or failed.
 */
package app.datasource;

public abstract class BaseDataSubscriber<T> implements DataSubscriber<T> {

  @Override
  public void onNewResult(DataSource<T> dataSource) {
    // Needs an AbstractDataSource. A final result is released by close right after onNewResultImpl
    // returns.
    AbstractDataSource<T> abstractDataSource = (AbstractDataSource<T>) dataSource;
    boolean isFinished = abstractDataSource.isFinished();
    try {
      onNewResultImpl(dataSource);
    } finally {
      if (isFinished) {
        abstractDataSource.close();
      }
    }
  }

  @Override
  public void onFailure(DataSource<T> dataSource) {
    try {
      onFailureImpl(dataSource);
    } finally {
      dataSource.close();
    }
  }

  @Override
  public void onCancellation(DataSource<T> dataSource) {
  }

  protected abstract void onNewResultImpl(DataSource<T> aDataSource);

  protected abstract void onFailureImpl(DataSource<T> aDataSource);
}
