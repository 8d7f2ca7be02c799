/* Stand-in for Play Core's internal injection provider (served only as an AAR), whose get is a(). */
package com.google.android.play.core.common;

public interface Provider {
    Object a();
}
