package passlist;

/** The passes list as its presenter and rows reach it; the presenter casts it back to the list fragment. */
public interface PassesView {
}
