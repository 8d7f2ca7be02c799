/*
 * Marker type for the support contact page's view; it adds nothing to BaseView.
 */
package app.support.contact;

import mvp.BaseView;

public interface SupportContactView extends BaseView {
}
