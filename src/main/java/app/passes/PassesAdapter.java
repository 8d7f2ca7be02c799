/*
 * Expandable list adapter for passes groups. It hands the groups to its superclass and keeps the
 * passes view as item listener; the presenter passes the list fragment as that view.
 */
package app.passes;

import com.zalsalia.rider.passes.viewholders.PassesGroupViewHolder;
import com.zalsalia.rider.passes.viewholders.PassesItemViewHolder;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

import passlist.PassesView;

public class PassesAdapter extends ui.passes.PassesGroupAdapter<PassesGroupViewHolder, PassesItemViewHolder> {

    public PassesView itemListener;

    public PassesAdapter(PassesView itemListener, List<? extends ExpandableGroup> groups) {
        super(groups);
        this.itemListener = itemListener;
    }

}
