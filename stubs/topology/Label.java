/* Stand-in for the overlay graph's edge label (JTS keeps its graph's fields private): whether the edge bounds an area. */
package topology;

public class Label {
    public final boolean area;

    public Label(boolean area) {
        this.area = area;
    }

    public boolean isArea() {
        return area;
    }
}
