/* Stand-in for Compose UI's layout coordinates (Compose is served only as AARs): a laid-out node's place. */
package ui.layout;

public interface LayoutCoordinates {
}
