/*
 * Stand-in for the crash-reporting SDK's manifest reader (Bugsnag-like; a reporting service, not
 * served as a jar): it builds the configuration from the application's meta-data, which may be
 * absent.
 */
package setup;

import android.os.Bundle;

import crash.ReportSettings;

import reporting.ReportConfiguration;

public class ManifestConfigReader {
    public ReportConfiguration load(Bundle metaData, String apiKey) {
        ReportSettings settings = new ReportSettings();
        settings.apiKey = metaData == null ? apiKey : metaData.getString("com.bugsnag.android.API_KEY", apiKey);
        return new ReportConfiguration(settings);
    }
}
