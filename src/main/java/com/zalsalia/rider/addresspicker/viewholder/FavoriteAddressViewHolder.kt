/*
 * Holds the widgets of one favourite-address row: a container, an icon, a label and an edit
 * button, all bound by ButterKnife when the holder is created.
 */
package com.zalsalia.rider.addresspicker.viewholder

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import adapters.BaseViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import com.zalsalia.torrens.R

internal class FavoriteAddressViewHolder(view: View) : BaseViewHolder(view) {

  @BindView(R.id.container_layout)
  lateinit var containerLayout: LinearLayout

  @BindView(R.id.icon)
  lateinit var icon: ImageView

  @BindView(R.id.text_primary)
  lateinit var textPrimary: TextView

  @BindView(R.id.edit_button)
  lateinit var editButton: ImageButton

  init {
    // This runs in init, so every lateinit view field is set before an adapter reads it.
    ButterKnife.bind(this, view)
  }

  companion object {
    const val DEFAULT_TYPE: Int = 0
  }
}
