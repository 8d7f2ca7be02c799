package mvp;

/**
 * A screen that can tell the rider their session is no longer valid.
 */
public interface BaseView {
    void showInvalidTokenErrorDialog();
}
