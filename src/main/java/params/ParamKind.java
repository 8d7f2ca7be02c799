package params;

/**
 * Which of its kinds a shared object serves as.
 */
public final class ParamKind {
    public final int kind;

    public ParamKind(int kind) {
        this.kind = kind;
    }
}
