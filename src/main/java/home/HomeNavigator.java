/*
 * Navigator role of the home screen; it adds nothing to BaseErrorView.
 */
package home;

import mvp.BaseErrorView;

public interface HomeNavigator extends BaseErrorView
{
}
