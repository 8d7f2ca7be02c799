/*
 * Marker view type for the invalid-token screen, adding nothing to BaseErrorView.
 */
package app.invalidtoken;

import mvp.BaseErrorView;

public interface InvalidTokenContract extends BaseErrorView {

}
