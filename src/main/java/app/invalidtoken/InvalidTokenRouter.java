package app.invalidtoken;

/**
 * The invalid-token dialog as the host InvalidTokenPresenter leaves the screen through;
 * InvalidTokenFragment is the one implementation.
 */
public interface InvalidTokenRouter {
}
