package app.remoteconfig;

import com.zalsalia.rider.models.UpdateConfig;

/**
 * Told the app-update settings once the remote config is fetched, or that the fetch failed.
 */
public interface UpdateConfigCallback {
    void onConfigFetched(UpdateConfig updateConfig);

    void onConfigFetchFailed();
}
