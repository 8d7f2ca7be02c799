/*
 * Stand-in for the crash-reporting SDK's settings (Bugsnag-like; a reporting service, not served
 * as a jar): the API key read from the manifest and the release stage the app sets.
 */
package crash;

public class ReportSettings {
    public String apiKey;
    public String releaseStage;
}
