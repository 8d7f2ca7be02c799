/*
 * Stand-in for the expandable RecyclerView's group click listener (thoughtbot's library is served
 * only as an AAR): told the flat position of a tapped group row.
 */
package listeners;

public interface GroupClickListener {
    boolean onGroupClick(int flatPos);
}
