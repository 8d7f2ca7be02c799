/*
 * Screen role of the home activity; it adds nothing to BaseView.
 */
package home;

import mvp.BaseView;

public interface HomeScreen extends BaseView
{
}
