/*
 * As a Function, converts any CharSequence to a String; as an Action1, prints a received
 * Throwable's stack trace. The three shared constants differ only in kind, and every kind converts
 * the same way.
 */
package addresspicker;

import rx.functions.Action1;
import com.google.common.base.Function;

public final class ToStringFunction implements Function, Action1 {
    public static final ToStringFunction ADDRESS_TEXT = new ToStringFunction(0);
    public static final ToStringFunction EDIT_ADDRESS_TEXT = new ToStringFunction(1);
    public static final ToStringFunction OTHER_TEXT = new ToStringFunction(2);
    public final int kind;

    public ToStringFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0: return ((CharSequence) obj).toString();
            default: return ((CharSequence) obj).toString();
        }
    }
}
