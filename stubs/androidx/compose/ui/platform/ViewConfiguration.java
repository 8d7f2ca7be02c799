/* Stand-in for Compose's view configuration (see layout.Coordinates): the platform's gesture settings. */
package androidx.compose.ui.platform;

public interface ViewConfiguration {
}
