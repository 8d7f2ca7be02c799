/*
 * Passes only editor action events whose action id equals 6, so other keyboard actions on the
 * presenter's confirm-password stream never trigger a submit.
 */
package signup;

import rx.functions.Func1;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

public class SignUpCodeMatcher implements Func1<TextViewEditorActionEvent, Boolean> {

    public SignUpCodeMatcher(SignUpFragment fragment) {
    }

    @Override
    public Boolean call(TextViewEditorActionEvent editorActionEvent) {
        return 6 == editorActionEvent.actionId();
    }
}
