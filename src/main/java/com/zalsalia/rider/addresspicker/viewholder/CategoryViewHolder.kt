/*
 * Holds the widgets of one category row, a text label and a toggle image button, which ButterKnife
 * binds from the row view when the holder is built.
 */
package com.zalsalia.rider.addresspicker.viewholder

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import adapters.BaseViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import com.zalsalia.torrens.R

@Suppress("PropertyName")
internal class CategoryViewHolder(view: View) : BaseViewHolder(view) {

  @BindView(R.id.text_primary)
  lateinit var textPrimary: TextView

  @BindView(R.id.image_button)
  lateinit var iconToggle: ImageButton

  init {
    // Binding here sets both lateinit fields before anyone reads them.
    ButterKnife.bind(this, view)
  }

  companion object {
    const val DEFAULT_TYPE: Int = 0
  }
}
