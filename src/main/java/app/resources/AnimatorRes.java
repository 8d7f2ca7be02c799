/*
 * Holds int ids for animator resources as public static final fields, so any code can read an id
 * by its resource name.
 */
package app.resources;

/*
	Animator resource ids.
 */
public final class AnimatorRes
{
	/**
	 * Fields given a value in this declaration are compile-time constants. Java copies them into
	 * the code that uses them, and they can serve as switch case labels. Fields left blank here
	 * get their value once in the static block below and are read at run time.
	 */
	public static final int
		design_appbar_state_list_animator = 2130837505,
		design_fab_hide_motion_spec = 2130837506,
		design_fab_show_motion_spec = 2130837507,
		linear_indeterminate_line1_head_interpolator,
		linear_indeterminate_line1_tail_interpolator,
		linear_indeterminate_line2_head_interpolator,
		linear_indeterminate_line2_tail_interpolator,
		m3_btn_elevated_btn_state_list_anim = 2130837518,
		m3_btn_state_list_anim = 2130837519,
		m3_card_elevated_state_list_anim = 2130837520,
		m3_card_state_list_anim = 2130837521,
		m3_chip_state_list_anim = 2130837522,
		m3_elevated_chip_state_list_anim = 2130837523,
		mtrl_btn_state_list_anim = 2130837524,
		mtrl_btn_unelevated_state_list_anim = 2130837525,
		mtrl_card_state_list_anim = 2130837526,
		mtrl_chip_state_list_anim = 2130837527,
		mtrl_extended_fab_change_size_collapse_motion_spec,
		mtrl_extended_fab_change_size_expand_motion_spec,
		mtrl_extended_fab_hide_motion_spec,
		mtrl_extended_fab_show_motion_spec,
		mtrl_extended_fab_state_list_animator = 2130837532,
		mtrl_fab_hide_motion_spec,
		mtrl_fab_show_motion_spec,
		mtrl_fab_transformation_sheet_collapse_spec,
		mtrl_fab_transformation_sheet_expand_spec;

	static {
		// These four values fill in the inline sequence between design_fab_show_motion_spec at
		// 2130837507 and m3_btn_elevated_btn_state_list_anim at 2130837518.
		linear_indeterminate_line1_head_interpolator = 2130837514;
		linear_indeterminate_line1_tail_interpolator = 2130837515;
		linear_indeterminate_line2_head_interpolator = 2130837516;
		linear_indeterminate_line2_tail_interpolator = 2130837517;
		// The values 2130837528 to 2130837531 sit between mtrl_chip_state_list_anim at 2130837527
		// and mtrl_extended_fab_state_list_animator at 2130837532. The last four values continue
		// upward from 2130837533.
		mtrl_extended_fab_change_size_collapse_motion_spec = 2130837528;
		mtrl_extended_fab_change_size_expand_motion_spec = 2130837529;
		mtrl_extended_fab_hide_motion_spec = 2130837530;
		mtrl_extended_fab_show_motion_spec = 2130837531;
		mtrl_fab_hide_motion_spec = 2130837533;
		mtrl_fab_show_motion_spec = 2130837534;
		mtrl_fab_transformation_sheet_collapse_spec = 2130837535;
		mtrl_fab_transformation_sheet_expand_spec = 2130837536;
	}
}
