/*
 * Queues and handles push token refresh work on a background worker. enqueueRegistration submits
 * an intent under job id 1000. onHandleWork reads the new token from the "push_token_key" extra,
 * skips it when empty or unchanged, and saves it. When a user is logged in, it blocks in
 * updatePushToken until the session update call finishes. The token is then handed to
 * SessionHolder through registerPushToken, and the previous token is put back if the server update
 * failed.
 */
package com.zalsalia.rider.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.network.UpdateSessionInfoPayload;

import compat.WorkIntentService;

import helpshift.SessionHolder;

import app.splash.Logger2;

import operators.LatchSubscriber;

import rx.Observable;

import app.rider.support.Analytics;
import app.rider.support.AppPreferences;
import app.rider.support.ErrorLogger;

import app.support.PushTokenUpdateRunnable;

import app.permissions.StringUtils;

import threading.TaskHandler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public class RegistrationIntentService extends WorkIntentService {

  private static final String TAG = "RegistrationIntentService";

  public static void enqueueRegistration(Context context, Intent intent) {
    ComponentName work = new ComponentName(context, RegistrationIntentService.class);
    // Holding the shared lock keeps the enqueuer lookup, the job id check and the enqueue together
    // relative to other callers. Job id 1000 is used both to create the enqueuer and to check it.
    synchronized (WorkIntentService.LOCK) {
      WorkIntentService.WorkEnqueuer enqueuer = WorkIntentService.getWorkEnqueuer(context, work, true, 1000);
      enqueuer.ensureJobId(1000);
      enqueuer.enqueueWork(intent);
    }
  }

  @Override
  public void onHandleWork(Intent intent) {
    try {
      String token = intent.getStringExtra("push_token_key");
      // The stored token is read before it is overwritten, so it can be restored if the update
      // fails.
      String oldToken = AppPreferences.getInstance(this).getOrCreateGcmToken();

      if ((token.isEmpty()) || token.equals(oldToken)) {
        return;
      }

      AppPreferences.getInstance(this).edit()
              .putString("gcm_token", token).apply();

      // With nobody logged in there is no session to update, so the token counts as updated and is
      // kept. The short-circuit means updatePushToken runs only for a logged-in user.
      boolean pushTokenUpdated = !SessionManager.isLoggedIn() || updatePushToken();

      // SDK registration runs whether or not the server update worked, and it reads the token back
      // from preferences.
      registerPushToken();

      // A token the server did not take is not kept, so the next refresh sends it again.
      if (!pushTokenUpdated) {
        AppPreferences.getInstance(this).edit()
                .putString("gcm_token", oldToken).apply();
      }
    } catch (Exception e) {
      // Any exception is logged and swallowed, so the work item still completes.
      ErrorLogger.INSTANCE.leaveBreadcrumb(TAG, "Failed to complete token refresh");
      Log.e(TAG, "Failed to complete token refresh", e);
    }
  }

  /**
   * Blocks the worker thread until the session update succeeds or fails, up to 30 seconds. A
   * timeout message reports 30000ms. Returns whether the server took the token.
   */
  public boolean updatePushToken() {
    ErrorLogger errorLogger = ErrorLogger.INSTANCE;
    errorLogger.leaveBreadcrumb(TAG, "registering()");
    Observable stream = RestClient.INSTANCE.updateSessionInfo(
      UpdateSessionInfoPayload.newInstance(getApplicationContext(), null));
    // The latch and the two references carry the outcome from the subscriber back to this blocked
    // thread. single() makes the stream end in exactly one value or an error.
    CountDownLatch latch = new CountDownLatch(1);
    AtomicReference valueRef = new AtomicReference<>();
    AtomicReference errorRef = new AtomicReference<>();
    stream.single()
      .subscribe(new LatchSubscriber(latch, errorRef, valueRef));
    try {
      // Wait up to 30 seconds for the session update to complete
      TimeUnit unit = TimeUnit.SECONDS;
      // A false return from await means neither a value nor an error arrived within the window.
      if (!latch.await(30L, unit)) {
        throw new TimeoutException("Timed out after " + unit.toMillis(30L)
          + "ms waiting for underlying Observable.");
      }
      // An error is checked only after the wait and is rethrown wrapped, so the catch below treats
      // it the same way as a timeout.
      Throwable error = (Throwable) errorRef.get();
      if (error != null) {
        throw new ExecutionException("Observable onError", error);
      }
      valueRef.get();
      errorLogger.leaveBreadcrumb(TAG, "SUCCESS: Push Token Updated");
      Analytics.track("Analytics.UPDATE_PUSH_TOKEN_SUCCESS");
      return true;
    } catch (Exception e) {
      Analytics.track("Analytics.UPDATE_PUSH_TOKEN_FAILED");
      ErrorLogger.INSTANCE.reportWarning(TAG, "FAIL: Push Token NOT Updated. " + e.getMessage(), e);
      return false;
    }
  }

  public void registerPushToken() {
    String pushToken = AppPreferences.getInstance(this).getOrCreateGcmToken();

    // This happens only when the SDK is installed. The update is submitted to its task executor,
    // so this method returns without waiting for it.
    if (SessionHolder.isInstalled()) {
      Logger2.debug("Helpshift", "Registering push token, token is empty?- " + StringUtils.isEmpty(pushToken), null);
      SessionHolder holder = SessionHolder.getInstance();
      TaskHandler taskHandler = holder.taskHandler;
      PushTokenUpdateRunnable task = new PushTokenUpdateRunnable(holder, pushToken);
      taskHandler.executor.submit(task);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
