/*
 * Hosts the edit-address screen and supplies its map location; createIntent builds the launching
 * intent with the address, category and location extras.
 */
package com.zalsalia.rider.editaddress

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.zalsalia.torrens.R
import com.google.android.gms.maps.model.LatLng
import app.rider.support.LocationTracker

class EditAddressActivity : AppCompatActivity(R.layout.activity_edit_address) {
  val location: LatLng by lazy {
    // Falls back to the last known device location when the extra is missing or is not a LatLng.
    val lat = intent.getParcelableExtra<Parcelable>("ARG_LOCATION") as? LatLng
    lat ?: LocationTracker.getLastKnownLatLng(applicationContext)
  }

  companion object {
    /**
     * The address may be null; the fragment then shows an empty search box.
     */
    fun createIntent(
        activity: Activity,
        address: String?,
        category: String,
        location: LatLng?
    ) = Intent(activity, EditAddressActivity::class.java)
        .apply {
          putExtra("ARG_ADDRESS", address)
          putExtra("ARG_CATEGORY", category)
          putExtra("ARG_LOCATION", location)
        }
  }
}
