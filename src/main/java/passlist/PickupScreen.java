package passlist;

/** The passes list as the fragment the presenter works in. */
public interface PickupScreen {
}
