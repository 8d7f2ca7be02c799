/*
 * Holds fixed int constants for three fragment view tag names, so code can refer to them by name.
 */
package app.fragment.ids;

public final class FragmentTagIds {
    public static final int fragment_container_view_tag = 2131362246;
    public static final int special_effects_controller_view_tag = 2131362722;
    public static final int visible_removing_fragment_view_tag = 2131362935;
}
