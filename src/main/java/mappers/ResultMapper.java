package mappers;

/** A failed fetch gives no value (null) in place of its error, so the polling goes on. */
public class ResultMapper implements rx.functions.Func1 {

    public final Object owner;

    public ResultMapper(Object owner) {
        this.owner = owner;
    }

    @Override public Object call(Object error) {
        return null;
    }
}
