package factory;

/**
 * Makes a new, empty set.
 */
public interface SetFactory {
    Object newSet();
}
