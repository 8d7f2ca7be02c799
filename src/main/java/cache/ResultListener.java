/*
 * CacheEventListener whose request, response and error callbacks all do nothing. The
 * CacheEventTracker it receives is only stored.
 */
package cache;

public final class ResultListener implements CacheEventListener {
  public final CacheEventTracker delegate;

  public ResultListener(CacheEventTracker delegate) {
    this.delegate = delegate;
    
  }

  @Override
  public void onRequest(Object key) {
    // nothing to do
  }

  @Override
  public void onResponse() {
  }

  @Override
  public void onError() {
  }
}
