package mappers;

import rx.functions.Func1;

/** A text view's text as a plain string. */
public class TextToStringMapper implements Func1<CharSequence, String> {
    public final Object owner;

    public TextToStringMapper(Object owner) {
        this.owner = owner;
    }

    @Override
    public String call(CharSequence text) {
        return text.toString();
    }
}
