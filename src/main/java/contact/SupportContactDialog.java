package contact;

import app.support.contact.SupportContactParams;

/**
 * The support contact page as its presenter sees it.
 */
public interface SupportContactDialog extends SupportContactParams {
}
