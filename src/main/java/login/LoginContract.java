package login;

/**
 * The transport-card login's presenter, as its view holds it.
 */
public interface LoginContract {
}
