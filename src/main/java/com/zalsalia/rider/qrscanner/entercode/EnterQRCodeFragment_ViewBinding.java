/*
 * Binds an EnterQRCodeFragment's passcode EditText and its submit and cancel Buttons to the
 * fragment, and unbinds them again. The constructor assigns all three fields. unbind() may follow
 * only once, because it clears target and a repeat call throws.
 */
package com.zalsalia.rider.qrscanner.entercode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.c_2;

public final class EnterQRCodeFragment_ViewBinding implements Unbinder {
  public EnterQRCodeFragment target;

  public EnterQRCodeFragment_ViewBinding(EnterQRCodeFragment target, View source) {
    this.target = target;

    // The last argument of each outer c_2 call is the field's own type: EditText here, Button for
    // the two buttons.
    target.enterPasscodeEditText = c_2.a(c_2.b(source, R.id.enter_passcode_edit_text, "field 'enterPasscodeEditText'"), R.id.enter_passcode_edit_text, "field 'enterPasscodeEditText'", EditText.class);
    target.submitButton = c_2.a(c_2.b(source, R.id.submit_btn, "field 'submitButton'"), R.id.submit_btn, "field 'submitButton'", Button.class);
    target.cancelButton = c_2.a(c_2.b(source, R.id.cancel_btn, "field 'cancelButton'"), R.id.cancel_btn, "field 'cancelButton'", Button.class);
  }

  @Override
  public void unbind() {
    EnterQRCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped first, so the binding no longer points at the fragment
    // once its three view fields are cleared.
    this.target = null;

    target.enterPasscodeEditText = null;
    target.submitButton = null;
    target.cancelButton = null;
  }
}
