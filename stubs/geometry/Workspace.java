/* Stand-in for the geometry scratch space the merged holder keeps beside an envelope. */
package geometry;

public class Workspace {
}
