package app.support.contact;

import base.BaseView;

/**
 * Marker interface with no methods of its own.
 */
public interface SupportContactView extends BaseView {
}
