/*
 * Holds a single string resource id, set in the static block.
 */
package app.resources;

/*
	String resource ids.
 */
public final class StringRes
{
	public static final int
		mtrl_badge_content_description;

	static {
		mtrl_badge_content_description = 2131755032;
	}
}
