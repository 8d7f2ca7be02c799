/*
 * Guava Supplier that, on each get, returns DataSourceHelpers.failedSource for the failure given
 * at construction.
 */
package app.datasource;

import com.google.common.base.Supplier;
import app.util.DataSourceHelpers;

public final class FailedSupplier implements Supplier {

  public final Throwable failure;

  public FailedSupplier(Throwable failure) {
    this.failure = failure;
  }

  @Override
  public Object get() {
    return DataSourceHelpers.failedSource(failure);
  }
}
