package passlist;

/** The passes list as the screen the presenter loads passes for. */
public interface PassesDataListener {
}
