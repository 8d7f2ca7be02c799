/*
 * Stand-in for AndroidX Core KTX's View.doOnLayout (served only as an AAR): runs the action once the
 * view is laid out, at once if it already is.
 */
@file:JvmName("ViewKt")

package androidx.core.view

import android.view.View

fun View.doOnLayout(action: (view: View) -> Unit) {
    if (isLaidOut && !isLayoutRequested) {
        action(this)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                view.removeOnLayoutChangeListener(this)
                action(view)
            }
        })
    }
}
