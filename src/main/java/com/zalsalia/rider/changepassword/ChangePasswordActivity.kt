/*
 * Hosts the change-password screen as a fragment and passes two intent flags down to it as
 * arguments. When the force-reset flag is set, the Up arrow is hidden and Back does nothing, so
 * neither one leaves the screen.
 */
package com.zalsalia.rider.changepassword

import android.os.Bundle
import androidx.fragment.app.Fragment
import base.BaseActivity
import com.zalsalia.torrens.R

/**
 * View change password activity.
 */
class ChangePasswordActivity : BaseActivity() {

  override fun createFragment(): Fragment {
    return ChangePasswordFragment().apply {
      arguments =
          Bundle().apply {
            putBoolean("ARG_FORCE_RESET_PASSWORD", isForceResetPassword)
            // The lazy flag is read from the intent and is false when the extra is missing.
            putBoolean("ARG_RELAUNCH_AFTER_RESET_PASSWORD", relaunchAfterReset)
          }
    }
  }

  override fun getActivityTitle(): String = getString(R.string.change_password)

  private val forceResetPassword by
      lazy {
        intent.getBooleanExtra("ARG_FORCE_RESET_PASSWORD", false)
      }

  val isForceResetPassword: Boolean
    get() = forceResetPassword

  private val relaunchAfterReset by
      lazy {
        intent.getBooleanExtra("ARG_RELAUNCH_AFTER_RESET_PWD", false)
      }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.setDisplayHomeAsUpEnabled(!isForceResetPassword)
  }

  override fun onBackPressed() {
    when {
      // A forced reset swallows Back; otherwise the activity finishes.
      isForceResetPassword -> return
      else -> finish()
    }
  }
}
