/*
 * Holds int ids for integer resources, such as animation durations, delays and line counts, as
 * public static final fields that any code can read by resource name.
 */
package app.resources;

/*
	Integer resource ids.
 */
public final class IntegerRes
{
	/**
	 * Fields given a value in this declaration are compile-time constants that Java copies into
	 * the code that uses them. The three blank fields become plain static finals, set in the
	 * static block below and read at run time.
	 */
	public static final int
		abc_config_activityDefaultDur = 2131427328,
		abc_config_activityShortDur = 2131427329,
		app_bar_elevation_anim_duration,
		bottom_sheet_slide_duration = 2131427331,
		cancel_button_image_alpha = 2131427332,
		config_tooltipAnimTime = 2131427333,
		design_snackbar_text_max_lines = 2131427335,
		design_tab_indicator_anim_duration_ms = 2131427336,
		hide_password_duration = 2131427338,
		m3_btn_anim_delay_ms = 2131427340,
		m3_btn_anim_duration_ms = 2131427341,
		m3_card_anim_delay_ms = 2131427342,
		m3_card_anim_duration_ms = 2131427343,
		m3_chip_anim_duration = 2131427344,
		m3_sys_motion_duration_long1 = 2131427345,
		m3_sys_motion_duration_long2 = 2131427346,
		m3_sys_motion_duration_medium1 = 2131427347,
		m3_sys_motion_duration_medium2 = 2131427348,
		m3_sys_motion_duration_short1 = 2131427349,
		m3_sys_motion_duration_short2 = 2131427350,
		m3_sys_motion_path = 2131427351,
		m3_sys_shape_large_corner_family = 2131427352,
		m3_sys_shape_medium_corner_family = 2131427353,
		m3_sys_shape_small_corner_family = 2131427354,
		material_motion_duration_long_1,
		material_motion_duration_long_2 = 2131427356,
		material_motion_duration_medium_1 = 2131427357,
		material_motion_duration_medium_2 = 2131427358,
		material_motion_duration_short_1 = 2131427359,
		material_motion_duration_short_2 = 2131427360,
		material_motion_path = 2131427361,
		mtrl_badge_max_character_count = 2131427363,
		mtrl_btn_anim_delay_ms = 2131427364,
		mtrl_btn_anim_duration_ms = 2131427365,
		mtrl_calendar_header_orientation = 2131427366,
		mtrl_calendar_selection_text_lines = 2131427367,
		mtrl_calendar_year_selector_span,
		mtrl_card_anim_delay_ms = 2131427369,
		mtrl_card_anim_duration_ms = 2131427370,
		mtrl_chip_anim_duration = 2131427371,
		mtrl_tab_indicator_anim_duration_ms = 2131427372,
		mtrl_view_gone = 2131427373,
		mtrl_view_invisible = 2131427374,
		mtrl_view_visible = 2131427375,
		show_password_duration = 2131427379,
		status_bar_notification_info_maxnum = 2131427380;

	static {
		// Placing 2131427330 here means the ids from 2131427328 through 2131427333 run without a
		// break.
		app_bar_elevation_anim_duration = 2131427330;
		// The value 2131427355 lies between m3_sys_shape_small_corner_family at 2131427354 and
		// material_motion_duration_long_2 at 2131427356.
		material_motion_duration_long_1 = 2131427355;
		// The value 2131427368 lies between mtrl_calendar_selection_text_lines at 2131427367 and
		// mtrl_card_anim_delay_ms at 2131427369.
		mtrl_calendar_year_selector_span = 2131427368;
	}
}
