/*
 * Re-exposes color resource ids for sign-in button text states and tint as static constants in
 * app.res, each equal to the R.color entry of the same name.
 */
package app.res;

import com.zalsalia.rider.R;

public final class ColorRes {
    /**
     * Values come from generated resource ids, which can differ between builds, so use them only
     * at runtime and never persist them.
     */
    public static final int common_google_signin_btn_text_dark = R.color.common_google_signin_btn_text_dark;
    public static final int common_google_signin_btn_text_dark_default = R.color.common_google_signin_btn_text_dark_default;
    public static final int common_google_signin_btn_text_dark_disabled = R.color.common_google_signin_btn_text_dark_disabled;
    public static final int common_google_signin_btn_text_dark_focused = R.color.common_google_signin_btn_text_dark_focused;
    public static final int common_google_signin_btn_text_dark_pressed = R.color.common_google_signin_btn_text_dark_pressed;
    public static final int common_google_signin_btn_text_light = R.color.common_google_signin_btn_text_light;
    public static final int common_google_signin_btn_text_light_default = R.color.common_google_signin_btn_text_light_default;
    public static final int common_google_signin_btn_text_light_disabled = R.color.common_google_signin_btn_text_light_disabled;
    public static final int common_google_signin_btn_text_light_focused = R.color.common_google_signin_btn_text_light_focused;
    public static final int common_google_signin_btn_text_light_pressed = R.color.common_google_signin_btn_text_light_pressed;
    public static final int common_google_signin_btn_tint = R.color.common_google_signin_btn_tint;
}
