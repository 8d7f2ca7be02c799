/*
 * Stand-in for the expandable RecyclerView's list position (thoughtbot's library is served only as
 * an AAR): where a flat row falls, as a group header (type 2) or a child (type 1) of a group.
 */
package expandable;

public class Position {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public final int type;
    public final int groupPos;
    public final int childPos;
    public final int flatListPos;

    private Position(int type, int groupPos, int childPos, int flatListPos) {
        this.type = type;
        this.groupPos = groupPos;
        this.childPos = childPos;
        this.flatListPos = flatListPos;
    }

    public static Position obtain(int type, int groupPos, int childPos, int flatListPos) {
        return new Position(type, groupPos, childPos, flatListPos);
    }
}
