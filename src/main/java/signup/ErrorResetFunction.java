package signup;

import functions.ExecutorProvider;
import textevents.EditorActionEvent;

/**
 * Maps every editor action to null; the downstream handler ignores its value.
 */
public class ErrorResetFunction implements ExecutorProvider<EditorActionEvent, Void> {

    public ErrorResetFunction(SignUpFragment fragment) {
    }

    @Override
    public Void call(EditorActionEvent input) {
        return null;
    }
}
