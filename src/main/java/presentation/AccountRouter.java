package presentation;

/** Where the account screen leads: back to the splash screen once the account is gone. */
public interface AccountRouter {
}
