/*
 * Stand-in for zxing-android-embedded's DecoratedBarcodeView (served only as an AAR; it drives the
 * camera, a device): a plain view that shows its status text; it starts no camera, so it decodes
 * nothing.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DecoratedBarcodeView extends TextView {
    private final BarcodeView barcodeView = new BarcodeView();
    private final ViewfinderView viewFinder = new ViewfinderView();

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarcodeView getBarcodeView() {
        return barcodeView;
    }

    public ViewfinderView getViewFinder() {
        return viewFinder;
    }

    public void setStatusText(String text) {
        setText(text);
    }

    /** No camera gives frames here, so the callback is never called. */
    public void decodeContinuous(BarcodeCallback callback) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public static class BarcodeView {
        private DecoderFactory decoderFactory;

        public void setDecoderFactory(DecoderFactory decoderFactory) {
            this.decoderFactory = decoderFactory;
        }

        public DecoderFactory getDecoderFactory() {
            return decoderFactory;
        }
    }

    public static class ViewfinderView {
        public void setLaserVisibility(boolean visible) {
        }
    }

    public interface DecoderFactory {
    }

    public interface BarcodeCallback {
        void barcodeResult(BarcodeResult result);
    }

    public static class BarcodeResult {
        private final String text;

        public BarcodeResult(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
