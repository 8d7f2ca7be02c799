/*
 * Stand-in for the image pipeline's image view (Fresco; an AAR, not served as a jar): the supplier
 * that the application hands every such view.
 */
package com.facebook.drawee.view;

import imaging.ControllerBuilderSupplier;

public final class SimpleDraweeView {
    public static ControllerBuilderSupplier sDraweecontrollerbuildersupplier;

    private SimpleDraweeView() {
    }
}
