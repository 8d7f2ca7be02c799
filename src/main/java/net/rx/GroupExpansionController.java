package net.rx;

import app.core.ValueHolder;
import expandable.Position;
import listeners.ExpansionListener;

/**
 * Expands and collapses the passes list's groups: flips a group's flag in the expandable list and
 * tells the listener which child rows come or go.
 */
public class GroupExpansionController {
    public final ValueHolder expandableList;
    public final ExpansionListener listener;

    public GroupExpansionController(ValueHolder expandableList, ExpansionListener listener) {
        this.expandableList = expandableList;
        this.listener = listener;
    }

    /** Expands a collapsed group or collapses an expanded one; gives whether it is now expanded. */
    public boolean toggleGroup(int flatPos) {
        Position position = expandableList.positionAt(flatPos);
        boolean[] expanded = (boolean[]) expandableList.second;
        int childCount = expandableList.visibleCount(position.groupPos) - 1;
        if (expanded[position.groupPos]) {
            expanded[position.groupPos] = false;
            listener.onGroupCollapsed(flatPos + 1, childCount);
        } else {
            expanded[position.groupPos] = true;
            listener.onGroupExpanded(flatPos + 1, expandableList.visibleCount(position.groupPos) - 1);
        }
        return expanded[position.groupPos];
    }
}
