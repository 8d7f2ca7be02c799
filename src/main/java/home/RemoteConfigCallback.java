/*
 * Picks an update prompt by comparing the constant 123 with the fetched config. Below
 * minSupportedVersion it shows a forced dialog, below latestVersion an optional one, and otherwise
 * it only leaves a breadcrumb.
 */
package home;

import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.models.UpdateConfig;

import app.remoteconfig.UpdateConfigCallback;
import app.rider.support.AppPreferences;

public class RemoteConfigCallback implements UpdateConfigCallback {

    public final HomePresenter presenter;

    public RemoteConfigCallback(HomePresenter homePresenter) {
        presenter = homePresenter;
    }

    @Override
    public void onConfigFetched(UpdateConfig updateConfig) {
        presenter.logger.leaveBreadcrumb("e", "Remote update config fetching succeed");
        // 123 is the installed version.
        if (123L < updateConfig.minSupportedVersion) {
            ((HomeActivity) presenter.homeScreen).showUpdateDialog(true, updateConfig.shouldHideActionButton, updateConfig.title, updateConfig.updateMessage);
        } else if (123L >= updateConfig.minSupportedVersion &&
            123L < updateConfig.latestVersion) {
            // Example: min 120 and latest 130 put 123 in this branch. The timestamp key defaults
            // to 0, so with nothing stored the elapsed value is the whole epoch time and the
            // optional dialog, first argument false, shows; 259200000 ms is 72 hours.
            HomeActivity homeActivity = (HomeActivity) presenter.navigator;
            // Show the optional update at most once every three days.
            if (System.currentTimeMillis() - AppPreferences.getInstance(homeActivity).preferences
                    .getLong("disable_show_update_dialog", 0L) > 259200000L) {
                ((HomeActivity) presenter.homeScreen).showUpdateDialog(false, updateConfig.shouldHideActionButton, updateConfig.title, updateConfig.updateMessage);
            }
        } else {
            // Also reached when latestVersion equals 123.
            presenter.logger.leaveBreadcrumb("e", "Current ver is more than latest ver");
        }
    }

    @Override
    public void onConfigFetchFailed() {
        presenter.logger.leaveBreadcrumb("e", "Remote config fetching failed");
    }
}
