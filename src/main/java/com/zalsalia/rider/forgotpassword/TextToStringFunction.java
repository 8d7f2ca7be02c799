/*
 * Converts each CharSequence into a String snapshot that later edits to the text do not change.
 */
package com.zalsalia.rider.forgotpassword;

import rx.functions.Func1;

public class TextToStringFunction implements Func1<CharSequence, String> {
    public TextToStringFunction(ForgotPasswordFragment fragment) {
    }

    @Override
    public String call(CharSequence text) {
        return text.toString();
    }
}
