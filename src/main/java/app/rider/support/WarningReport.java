package app.rider.support;

import java.util.Map;

/**
 * A warning for the crash reporter: the tag and message it is filed under, the details that go with
 * it, and the logger whose breadcrumbs lead up to it.
 */
public class WarningReport {
    public final ErrorLogger logger;
    public final String tag;
    public final String message;
    public final Map<String, String> details;

    public WarningReport(ErrorLogger logger, String tag, String message, Map<String, String> details) {
        this.logger = logger;
        this.tag = tag;
        this.message = message;
        this.details = details;
    }
}
