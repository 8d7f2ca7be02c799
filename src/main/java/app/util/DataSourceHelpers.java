package app.util;

import app.datasource.DataSource;
import app.datasource.SettableDataSource;

/**
 * Data sources made ready-finished.
 */
public final class DataSourceHelpers {
    private DataSourceHelpers() {
    }

    /** A source that has already failed with the cause. */
    public static <T> DataSource<T> failedSource(Throwable failure) {
        SettableDataSource<T> source = new SettableDataSource<>();
        source.setException(failure);
        return source;
    }
}
