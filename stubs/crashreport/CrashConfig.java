/*
 * Stand-in for the crash reporter's configuration (Bugsnag Android is served only as an AAR): the
 * values the app's configuration builder sets and reads, kept as given.
 */
package crashreport;

import java.util.Set;

import settings.ConfigSection;

public class CrashConfig {
    public final String apiKey;
    public long launchDurationMillis;
    public Set projectPackages;
    public String stringValue;
    public boolean booleanValue;
    public Integer integerValue;
    public ConfigSection section = new ConfigSection();
    public CrashLogger logger = message -> android.util.Log.w("Bugsnag", message);

    public CrashConfig(String apiKey) {
        this.apiKey = apiKey;
    }
}
