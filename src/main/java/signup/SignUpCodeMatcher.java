package signup;

import rx.functions.Func1;
import textevents.EditorActionEvent;

/**
 * Filters confirm-password editor actions, so only action id 6 triggers auto-submit.
 */
public class SignUpCodeMatcher implements Func1<EditorActionEvent, Boolean> {

    public SignUpCodeMatcher(SignUpFragment fragment) {
    }

    @Override
    public Boolean call(EditorActionEvent editorActionEvent) {
        return 6 == editorActionEvent.actionId;
    }
}
