package passlist;

/** The passes list as the screen trip alerts are shown on. */
public interface PassesAlertsView {
}
