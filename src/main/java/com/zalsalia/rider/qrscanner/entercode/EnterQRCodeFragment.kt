/*
 * Lets the user type a code instead of scanning it, forwarding cancel and submit clicks to a
 * presenter created with this fragment as its view. Views are bound in onCreateView, and the
 * presenter is created and started in onViewCreated, so start runs only after the views are bound.
 */
package com.zalsalia.rider.qrscanner.entercode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import codecontract.EnterQRCodePresenter
import codecontract.EnterQRCodeView
import codepresenter.EnterQRCodePresenterImpl
import com.zalsalia.torrens.R

class EnterQRCodeFragment : Fragment(), EnterQRCodeView {

    companion object {
        const val defaultValue = 0
    }

    @BindView(R.id.cancel_btn)
    lateinit var cancelButton: Button

    @BindView(R.id.submit_btn)
    lateinit var submitButton: Button

    @BindView(R.id.enter_passcode_edit_text)
    lateinit var enterPasscodeEditText: EditText

    private lateinit var presenter: EnterQRCodePresenter

    override fun setListeners() {
        // The click lambdas read presenter only when clicked, after onViewCreated has assigned it.
        cancelButton.setOnClickListener { presenter.onCancelClicked() }
        submitButton.setOnClickListener {
            // Text is read at click time and passed unchanged, including an empty string when the
            // field is blank.
            presenter.onSubmitClicked(
                enterPasscodeEditText.editableText.toString()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_enter_qr_code, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede start, since presenter is lateinit and unset until this line.
        presenter = EnterQRCodePresenterImpl(this)
        presenter.start()
    }


}
