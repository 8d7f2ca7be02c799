package app.support.contact;

/**
 * What the support contact presenter is handed besides its view: the page, which it closes.
 */
public interface SupportContactParams {
    void dismiss();
}
