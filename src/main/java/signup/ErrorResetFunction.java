/*
 * Maps every editor action event to null, so the stream after it carries only the fact that an
 * event passed the filter.
 */
package signup;

import rx.functions.Func1;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

public class ErrorResetFunction implements Func1<TextViewEditorActionEvent, Void> {

    public ErrorResetFunction(SignUpFragment fragment) {
    }

    @Override
    public Void call(TextViewEditorActionEvent input) {
        return null;
    }
}
