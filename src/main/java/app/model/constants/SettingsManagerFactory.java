/*
 * Each get call builds a new SettingsManager from a DefaultStorage and the RestClient's Gson;
 * InstanceHolder keeps one shared factory instance.
 */
package app.model.constants;

import dagger.internal.Factory;
import com.zalsalia.rider.network.RestClient;

/* Creates {@link SettingsManager} instances. */
public final class SettingsManagerFactory implements Factory {
  public static final class InstanceHolder {
    public static final SettingsManagerFactory INSTANCE = new SettingsManagerFactory();
  }

  @Override
  public Object get() {
    return new SettingsManager(
        new DefaultStorage(), RestClient.INSTANCE.getGson());
  }
}
