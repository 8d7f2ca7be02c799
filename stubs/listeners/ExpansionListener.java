/*
 * Stand-in for the expandable RecyclerView's expand and collapse listener (thoughtbot's library is
 * served only as an AAR): told which rows a group's expansion adds or removes.
 */
package listeners;

public interface ExpansionListener {
    void onGroupExpanded(int positionStart, int itemCount);

    void onGroupCollapsed(int positionStart, int itemCount);
}
