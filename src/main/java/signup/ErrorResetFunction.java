package signup;

import rx.functions.Func1;
import textevents.EditorActionEvent;

/**
 * Maps every editor action to null; the downstream handler ignores its value.
 */
public class ErrorResetFunction implements Func1<EditorActionEvent, Void> {

    public ErrorResetFunction(SignUpFragment fragment) {
    }

    @Override
    public Void call(EditorActionEvent input) {
        return null;
    }
}
