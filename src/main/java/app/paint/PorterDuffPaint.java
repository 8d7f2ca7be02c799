/*
 * Paint whose constructors can preset flags and a Porter-Duff transfer mode, and which drops any
 * text locale set on it.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public class PorterDuffPaint extends Paint {

  public PorterDuffPaint() {

  }

  public PorterDuffPaint(int flags) {
    super(flags);
  }

  public PorterDuffPaint(PorterDuff.Mode mode) {
    // The mode becomes a PorterDuffXfermode, so drawing with this paint composites with the canvas
    // by that rule.
    this.setXfermode(new PorterDuffXfermode(mode));
  }

  public PorterDuffPaint(int flags, PorterDuff.Mode mode) {
    super(flags);
    this.setXfermode(new PorterDuffXfermode(mode));
  }

  // Text locale changes are ignored on purpose.
  @Override
  public void setTextLocales(LocaleList locales) {
  }
}
