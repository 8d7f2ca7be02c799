/*
 * Empty SettingsManager.Storage implementation that SettingsManagerFactory passes to each new
 * manager.
 */
package app.model.constants;

public class DefaultStorage implements SettingsManager.Storage {}
