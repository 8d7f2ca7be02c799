/*
 * Holds the views of one search result row, a container plus name and address text, and offers a
 * helper that shortens comma-separated text.
 */
package com.zalsalia.rider.addresspicker.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import adapters.BaseViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import com.zalsalia.torrens.R

class SearchResultViewHolder(view: View) : BaseViewHolder(view) {
  @BindView(R.id.container_layout)
  lateinit var containerLayout: LinearLayout

  @BindView(R.id.name)
  lateinit var nameTextView: TextView

  @BindView(R.id.address)
  lateinit var addressTextView: TextView

  init {
    ButterKnife.bind(this, view)
  }

  /**
   * Returns the first non-empty comma-separated piece, or "" if there is none: ",Main St, City"
   * gives "Main St".
   */
  fun firstNonEmptyPart(s: String) = s.split(",").filter { it.isNotEmpty() }.firstOrNull() ?: ""

  companion object {
    const val DEFAULT_TYPE: Int = 0
  }
}
