package holders;

/**
 * A value kept for later, set and read through its field.
 */
public class ValueHolder {
    public Object value;
}
