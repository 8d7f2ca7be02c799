/*
 * AbstractDataSource that rejects a null failure cause with NullPointerException before recording
 * it.
 */
package app.datasource;

import java.util.Objects;

public class SettableDataSource<T> extends AbstractDataSource<T> {

  @Override
  public boolean setException(Throwable throwable) {
    Objects.requireNonNull(throwable);
    return super.setException(throwable);
  }
}
