package extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Inflates the layout for a child of this group, not yet attached to it. */
fun ViewGroup.asView(@LayoutRes layout: Int): View =
    LayoutInflater.from(context).inflate(layout, this, false)
