/*
 * Shows a survey dialog whose title, message, answer chips, detail-length limit and target id all
 * come from the fragment arguments. A subclass must create the presenter in initPresenter, which
 * runs in onCreate after the dialog helper exists. On submit, the target id, detail text and
 * checked chip's key go to the presenter. The presenter then calls back through the view methods
 * to show loading or to toggle the submit button. Dismissal, from the close button or the dialog,
 * is reported to a host activity or parent fragment that implements the dismiss listener.
 */
package com.zalsalia.rider.survey

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import butterknife.ButterKnife
import com.zalsalia.rider.invalidtoken.InvalidTokenFragment
import com.zalsalia.rider.models.SurveyOption
import com.zalsalia.torrens.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import androidx.core.content.ContextCompat
import app.survey.CancellationSurveyPresenter
import app.survey.CancellationSurveyView
import mvp.BaseView
import survey.MapMarkerFactory
import app.survey.SurveyDismissListener as SurveyListener
import app.rider.support.DialogHelper

abstract class SurveyFragment : DialogFragment(), CancellationSurveyView,
  BaseView {

  /**
   * onDestroy calls stop on this, so initPresenter must assign it or destruction throws an
   * UninitializedPropertyAccessException.
   */
  open lateinit var presenter: CancellationSurveyPresenter
  /**
   * Stays null when neither the host activity nor the parent fragment implements the listener;
   * dismiss notifications are then silently skipped.
   */
  private var listener: SurveyListener? = null
  /**
   * Lazy, so a missing id throws only when it is first read, on the first submit click, not when
   * the fragment is created.
   */
  private val targetId: String by lazy {
    arguments?.getString("KEY_SURVEY_TARGET_ID") ?: throw IllegalArgumentException("Required value was null.")
  }
  @BindView(R.id.closeButton)
  lateinit var closeButton: ImageButton
  @BindView(R.id.cancellationDetailEditText)
  lateinit var cancellationDetailEditText: EditText
  @BindView(R.id.messageLimitTextView)
  lateinit var messageLimitTextView: TextView
  @BindView(R.id.submitButton)
  lateinit var submitButton: Button
  @BindView(R.id.surveyTitleTextView)
  lateinit var surveyTitleTextView: TextView
  @BindView(R.id.surveyMessageTextView)
  lateinit var surveyMessageTextView: TextView
  @BindView(R.id.surveyOptionGroup)
  lateinit var surveyOptionGroup: ChipGroup
  lateinit var uiAlertHelper: DialogHelper
  lateinit var analytics: MapMarkerFactory

  abstract fun initPresenter()

  override fun showLoading() {
    uiAlertHelper.showLoadingRes(R.string.survey_submitting)
  }

  override fun hideLoading() {
    uiAlertHelper.dismissProgressDialog()
  }

  /**
   * Disabling submit after success stops the same answer from being sent again; showSubmitError
   * re-enables it so the user can retry.
   */
  override fun showThanks() {
    submitButton.isEnabled = false
  }

  override fun showSubmitError() {
    submitButton.isEnabled = true
  }

  override fun showInvalidTokenErrorDialog() {
    InvalidTokenFragment.showDialog(childFragmentManager)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The activity is checked first, so when both it and the parent fragment implement the
    // listener, the activity receives the events.
    if (context is SurveyListener) {
      listener = context
    } else if (parentFragment is SurveyListener) {
      listener = parentFragment as SurveyListener
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A DialogFragment's style must be set before its dialog is created, which is why this happens
    // in onCreate.
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme_CancellationSurvey)
    uiAlertHelper = DialogHelper(requireContext())
    initPresenter();
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_survey, container, false)
  }

  override fun onDestroy() {
    presenter.stop()
    super.onDestroy()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    listener?.onDismissRequested()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must run before any bound view property below is used, or those lateinit fields throw.
    ButterKnife.bind(this, view)
    // Set the title and message take from the attached data.
    arguments?.run {
      getString("KEY_SURVEY_TITLE")?.let { surveyTitleTextView.text = it }

      getString("KEY_SURVEY_MESSAGE")?.let { surveyMessageTextView.text = it }
    }
    arguments?.also {
      // Dynamically create tags and place them in the tag group.
      it.getParcelableArrayList<SurveyOption>("KEY_SURVEY_OPTIONS")?.forEach {
        val chip = layoutInflater.inflate(R.layout.view_chip_layout, null, false) as Chip;

        chip.text = it.reason
        // A generated id lets the ChipGroup track which chip is checked; submit reads it back
        // through checkedChipId.
        chip.id = View.generateViewId()
        chip.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.primary_white))
        // The option key is kept in the tag and sent to the presenter on submit.
        chip.tag = it.key
        surveyOptionGroup.addView(chip)

        surveyOptionGroup.setOnCheckedChangeListener { group, checkedId ->
        }
      }
    }

    arguments?.run {
      // Falls back to 250 characters when the argument is absent; if there are no arguments at
      // all, no length filter or counter is set up.
      val limit = getInt("KEY_SURVEY_ADDITIONAL_INFO_LIMIT", 250);
      cancellationDetailEditText.filters = arrayOf(InputFilter.LengthFilter(limit));
      cancellationDetailEditText.addTextChangedListener(
          object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
              // With the limit at 250, typing 10 characters updates the counter to show 10 and
              // 250.
              messageLimitTextView.text = getString(
                  R.string.survey_detail_length_format, s.toString().count(), limit
              )

            }

            override fun beforeTextChanged(
              s: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(
              s: CharSequence?, start: Int, before: Int, count: Int
            ) {

            }
          })

      // Sets the counter once before any typing, e.g. 0 and 250, since the watcher fires only on
      // edits.
      messageLimitTextView.text = getString(
          R.string.survey_detail_length_format, cancellationDetailEditText.text.count(), limit
      )
    }

    // Only notifies the listener; the fragment does not dismiss itself here.
    closeButton.setOnClickListener {
      listener?.onDismissRequested()
    }

    submitButton.setOnClickListener {
      // Choosing an option is not enforced: this check always passes.
      if (true || surveyOptionGroup.checkedChipId != View.NO_ID) {
        // With no chip checked, checkedChipId is NO_ID, the lookup yields null and an empty key is
        // sent.
        presenter.onSurveySubmitted(
            targetId, cancellationDetailEditText.text.toString(), view.findViewById<Chip>(
                surveyOptionGroup.checkedChipId
            )?.tag?.toString() ?: ""
        )
      } else {
        analytics.onPostCancellationSurveyValidationFailed()
      }
    }
  }

  companion object {
    const val NORMAL_STYLE = 0
  }
}
