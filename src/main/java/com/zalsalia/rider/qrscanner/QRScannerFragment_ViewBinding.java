/*
 * Binds four views from a QRScannerFragment's layout to the fragment's fields, and later detaches
 * them. The constructor fills the title, barcode scanner, enter-code and cancel fields. unbind()
 * then clears those fields and the stored target. It can run only once per binding.
 */
package com.zalsalia.rider.qrscanner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.binding.c_2;

public final class QRScannerFragment_ViewBinding implements Unbinder {
  public QRScannerFragment target;

  /**
   * Each field is assigned the result of two nested c_2 calls. They take the source view, the
   * field's resource id and a field description, and the outer call also takes the view class the
   * field expects.
   */
  public QRScannerFragment_ViewBinding(QRScannerFragment target, View source) {
    this.target = target;

    target.titleTextView = c_2.a(c_2.b(source, R.id.title_text_view, "field 'titleTextView'"), R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.barcodeView = c_2.a(c_2.b(source, R.id.barcode_scanner, "field 'barcodeView'"), R.id.barcode_scanner, "field 'barcodeView'", DecoratedBarcodeView.class);
    target.enterCodeButton = c_2.a(c_2.b(source, R.id.enter_code_btn, "field 'enterCodeButton'"), R.id.enter_code_btn, "field 'enterCodeButton'", TextView.class);
    target.cancelButton = c_2.a(c_2.b(source, R.id.cancel_btn, "field 'cancelButton'"), R.id.cancel_btn, "field 'cancelButton'", TextView.class);
  }

  @Override
  public void unbind() {
    QRScannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the view fields means a second unbind() hits the IllegalStateException
    // above.
    this.target = null;

    target.titleTextView = null;
    target.barcodeView = null;
    target.enterCodeButton = null;
    target.cancelButton = null;
  }
}
