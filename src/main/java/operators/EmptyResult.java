package operators;

/**
 * The one value a step hands on when it has finished and has nothing else to give.
 */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }
}
