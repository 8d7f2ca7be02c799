package login;

/**
 * The transport-card login's view, as its presenter holds it.
 */
public interface LoadingView {
}
