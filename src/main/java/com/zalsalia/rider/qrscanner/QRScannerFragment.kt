/*
 * Shows a camera barcode view limited to QR codes and passes each decoded text to a presenter
 * created with this fragment as its view. Camera permission is checked on every resume: if it is
 * missing, the request is launched, and a refusal shows a dialog whose retry button asks again.
 * Views are bound by ButterKnife in onCreateView before the presenter is built in onViewCreated,
 * so view methods called through the presenter find them bound. The enter-code and cancel buttons
 * are forwarded to the presenter, and the view methods can swap in EnterQRCodeFragment or finish
 * the activity.
 */
package com.zalsalia.rider.qrscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import app.ui.nav.BaseFragment
import butterknife.BindView
import butterknife.ButterKnife
import com.zalsalia.rider.qrscanner.entercode.EnterQRCodeFragment
import com.zalsalia.torrens.R
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import app.rider.support.DialogHelper
import qrcontract.QRScannerPresenter
import qrcontract.QRScannerView
import qrpresenter.QRScannerPresenterImpl

class QRScannerFragment : BaseFragment(), QRScannerView {

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it starts, as the result API requires; the callback reads the property
     * only when it runs, so it can re-launch itself.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        // Without camera access, explain why and offer to ask again
        if (!granted)
            // uiAlertHelper is set in onCreateView, before onResume can launch any request, so it
            // is initialized when this runs.
            uiAlertHelper.showAlertWithOk(
                R.string.camera_permission_rationale_dialog_title,
                R.string.camera_permission_rationale_dialog_message,
                R.string.retry_btn_text
            ) {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
    }

    companion object {
        const val defaultValue = 0
    }

    @BindView(R.id.barcode_scanner)
    lateinit var barcodeView: DecoratedBarcodeView

    @BindView(R.id.enter_code_btn)
    lateinit var enterCodeButton: TextView

    @BindView(R.id.cancel_btn)
    lateinit var cancelButton: TextView

    @BindView(R.id.title_text_view)
    lateinit var titleTextView: TextView

    private lateinit var uiAlertHelper: DialogHelper
    lateinit var presenter: QRScannerPresenter

    override fun setTitle(title: String?) {
        titleTextView.text = title
    }

    override fun navigateToEnterCode() {
        // Uses the parent manager and the same container the activity uses, so the entry screen
        // replaces the scanner; the back stack entry lets Back return to it, and onPause stops the
        // camera meanwhile.
        parentFragmentManager.beginTransaction()
            .replace(
                R.id.scanner_container,
                EnterQRCodeFragment(),
                null
            )
            .addToBackStack("EnterUserPassCodeFragment")
            .commit()
    }

    override fun closeScreen() {
        // activity is null once the fragment is detached; finish is then skipped.
        activity?.finish()
    }


    override fun setupScanner() {
        val formats = listOf(BarcodeFormat.QR_CODE)
        // A factory restricted to QR_CODE makes the decoder ignore every other barcode format.
        barcodeView.barcodeView.decoderFactory = DefaultDecoderFactory(formats)
        // Clearing the status text leaves the view without a prompt until a code is read.
        barcodeView.setStatusText(null)
        barcodeView.viewFinder.setLaserVisibility(false)
        // Continuous mode keeps decoding after a hit, so while a code stays in view onCodeScanned
        // can receive the same text many times.
        barcodeView
            .decodeContinuous { result ->
                barcodeView.setStatusText(result.text)
                presenter.onCodeScanned(result.text)
            }
    }

    override fun setListeners() {
        enterCodeButton.setOnClickListener { presenter.onEnterCodeClicked() }
        cancelButton.setOnClickListener { presenter.onCancelClicked() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        uiAlertHelper = DialogHelper(requireContext())
        val view = inflater.inflate(R.layout.fragment_qr_scanner, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = QRScannerPresenterImpl(this)
        // Missing extra yields null, which setTitle accepts.
        val title = requireActivity().intent.getStringExtra("ARG_QR_SCAN_TITLE")
        presenter.setTitle(title)
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the screen is not in front; onResume restarts it.
        barcodeView.pause()
    }

    override fun onResume() {
        super.onResume()

        // Below API 23 permissions are granted at install time, so the camera starts without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionCheck = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // The grant callback does not start the camera; it starts on a later onResume that
                // finds the permission granted.
                permissionLauncher.launch(Manifest.permission.CAMERA)
            } else {
                barcodeView.resume()
            }
        } else {
            barcodeView.resume()
        }
    }
}
