package mapping;

/** Removes the walking route drawn. */
public final class ClearRequest {
    public static final ClearRequest INSTANCE = new ClearRequest();

    private ClearRequest() {
    }
}
