/* Stand-in for Compose's density scope (see layout.Coordinates): a scope that measures by the screen's density. */
package metrics;

public interface DensityScope {
}
