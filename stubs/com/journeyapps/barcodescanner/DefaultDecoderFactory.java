/*
 * Stand-in for zxing-android-embedded's DefaultDecoderFactory (served only as an AAR): the barcode
 * formats the scanner is to look for.
 */
package com.journeyapps.barcodescanner;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;

public class DefaultDecoderFactory implements DecoratedBarcodeView.DecoderFactory {
    public final Collection<BarcodeFormat> formats;

    public DefaultDecoderFactory(Collection<BarcodeFormat> formats) {
        this.formats = formats;
    }
}
