/*
 * Hosts the QR scanner screen: the layout passed to the constructor is set during super.onCreate,
 * so its container exists before QRScannerFragment is placed in it.
 */
package com.zalsalia.rider.qrscanner

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalsalia.torrens.R

class QRScannerActivity : AppCompatActivity(
    R.layout.activity_qr_scanner
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing again would build a second one.
        if (savedInstanceState == null) {

            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.scanner_container,
                    QRScannerFragment(),
                    null
                )
                .commit()
        }
    }
}
