package presentation;

/** The account screen as its presenter sees it. */
public interface AccountView extends InvalidTokenListener {
}
