package app.model.constants;

/**
 * The app-wide part that provides the feature settings' manager.
 */
public interface SettingsComponent {
}
