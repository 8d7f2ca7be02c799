/*
 * Holds the dialog helper, callback and text field from construction on. Each click reads the
 * field once, so the callback gets whatever the field holds at that moment.
 */
package support;

import android.view.View;
import android.widget.EditText;

import app.rider.support.DialogHelper;
import rx.functions.Action1;

/** Closes the endpoint dialog and hands the host typed in it, trimmed, to the callback. */
public class EndpointConfirmClickListener implements View.OnClickListener {
    public final DialogHelper helper;
    public final Action1<Object> callback;
    public final EditText endpointText;

    public EndpointConfirmClickListener(DialogHelper helper, Action1<Object> callback, EditText endpointText) {
        this.helper = helper;
        this.callback = callback;
        this.endpointText = endpointText;
    }

    @Override
    public void onClick(View view) {
        // The text is read before dismissDialog, while the dialog's field is still in place. A
        // field of only spaces gives an empty string.
        String host = endpointText.getText().toString().trim();
        helper.dismissDialog();
        callback.call(host);
    }
}
