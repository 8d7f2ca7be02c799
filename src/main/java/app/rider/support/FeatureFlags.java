package app.rider.support;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings the home screen hands the support screens; the help (FAQ) screen's configuration is
 * empty unless set.
 */
public class FeatureFlags {
    public final Map<String, Object> faqConfig = new HashMap<>();

    public Map<String, Object> getFaqConfig() {
        return faqConfig;
    }
}
