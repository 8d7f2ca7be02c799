/*
 * Stand-in for a section of the crash reporter's configuration (Bugsnag Android is served only as
 * an AAR): a group of settings the configuration hands out as one object.
 */
package settings;

public class ConfigSection {
}
