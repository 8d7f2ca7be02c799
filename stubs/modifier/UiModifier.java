/* Stand-in for Compose's modifier (see layout.Coordinates): an element of a modifier chain. */
package modifier;

public interface UiModifier {
    interface Element extends UiModifier {
    }
}
