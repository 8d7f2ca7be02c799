/*
 * Reads the tutorial-shown preference for the fragment's context, sets it if it is unset, and
 * returns whether this call was the one that set it.
 */
package com.zalsalia.rider.login;

import java.util.concurrent.Callable;

import app.rider.support.AppPreferences;

public class TutorialShownCallable implements Callable {
  public TutorialShownCallable(final LoginFragment target) {
    this.target = target;
  }

  // Marks the tutorial as shown; yields true only the first time
  @Override
  public Object call() throws Exception {
    AppPreferences appPreferences = AppPreferences.getInstance(target.requireContext());
    Boolean firstTime;
    // A missing key reads as false, so a fresh install counts as the first time.
    if (!appPreferences.preferences.getBoolean("tutorial_shown", false)) {
      // apply() updates the in-memory preferences at once and writes to disk in the background, so
      // a later read in this process already sees true.
      appPreferences.edit().putBoolean("tutorial_shown", true).apply();
      firstTime = Boolean.TRUE;
    } else {
      firstTime = Boolean.FALSE;
    }
    return firstTime;
  }

  public final LoginFragment target;
}
