/*
 * Shows the app's own alert, choice and not-connected dialogs, progress and loading dialogs,
 * toasts and snackbars for one context, keeping each in a field so later calls can reuse or close
 * it. The custom dialog methods first call dismissAll, so a new dialog opens with no other overlay
 * from this helper still up. Resource-ID variants resolve strings and delegate to the String-based
 * methods. The two progress methods check the thread and, off the main thread, re-post themselves
 * through a main-looper handler.
 */
package app.rider.support;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;

import com.zalsalia.torrens.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * dialog helper for button dialogs and messages
 */

public class DialogHelper {

    public final android.content.Context context;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread where the progress
     * methods re-run themselves.
     */
    public final Handler handler;
    /**
     * The custom dialog currently shown; set to null once dismissed, so repeat dismiss calls do
     * nothing.
     */
    public Dialog dialog;
    /**
     * Reused across showProgressDialog calls rather than rebuilt; dismissing keeps the reference.
     */
    public ProgressDialog loadingDialog;
    public Toast toast;
    /**
     * Created on the first showLoadingMessage call and afterwards only given a new message.
     */
    public ProgressDialog progressDialog;
    public Snackbar snackbar;

    public DialogHelper(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    public final Resources getResources() {
        return context.getResources();
    }

    public final String getString2(int resId) {
        return getResources().getString(resId);
    }

    public void dismissDialog() {
        // Only a showing dialog is closed and cleared; one that is not showing keeps its
        // reference.
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Closes every overlay this helper tracks; the toast and snackbar are dropped, while the
     * progress and loading dialogs are hidden but kept for reuse.
     */
    public void dismissAll() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        dismissProgressDialog();
        dismissLoadingDialog();
        dismissDialog();
        dismissSnackbar();
    }

    public void dismissLoadingDialog() {
        boolean isValid = loadingDialog != null && loadingDialog.isShowing();
        if (isValid) {
            loadingDialog.dismiss();
        }
    }

    public void dismissProgressDialog() {
        boolean isValid = progressDialog != null && progressDialog.isShowing();
        if (isValid) {
            progressDialog.dismiss();
        }
    }

    public void dismissSnackbar() {
        boolean isValid = snackbar != null && snackbar.isShown();
        if (isValid) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    /**
     * True when the calling thread is the main looper's thread.
     */
    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Uses the shared OK label and no action, so the button just closes the dialog.
     */
    public void showOkAlert(int title, int message) {
        showAlertWithOk(title, message, R.string.ok_btn_text, null);
    }

    public void showAlertWithOk(int title, int message, int buttonText, Runnable okAction) {
        Resources resources = getResources();
        String titleStr = resources.getString(title);
        String messageStr = resources.getString(message);
        String buttText = resources.getString(buttonText);

        showAlertDialog(titleStr, messageStr, buttText, okAction);
    }

    public void showChoiceDialogRes(int titleRes, int messageRes, int okText, Runnable okAction, int noText, Runnable noAction, Boolean cancelable) {
        Resources resources = getResources();
        String titleStr = resources.getString(titleRes);
        String messageStr = resources.getString(messageRes);
        String okTextValue = resources.getString(okText);
        String noTextValue = resources.getString(noText);

        showChoiceDialog(titleStr, messageStr, okTextValue, okAction, noTextValue, noAction, cancelable);
    }

    public void showAlertDialog(String title, String message, String okText, Runnable okAction) {
        // Clears any toast, snackbar, progress or earlier dialog so this alert is the only
        // overlay.
        dismissAll();

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);
        // Back press and outside taps do nothing, so only the OK button closes this dialog.
        dialog.setCancelable(false);

        TextView tvTitle = dialog.findViewById(R.id.title_label);
        TextView tvMessage = dialog.findViewById(R.id.message_label);
        Button btnOk = dialog.findViewById(R.id.ok_button);

        tvTitle.setText(title);
        tvMessage.setText(message);
        btnOk.setText(okText);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the action matters: if the action opens a new dialog,
                // dismissing afterwards would close and null that new dialog instead.
                dismissDialog();
                if (okAction != null) {
                    okAction.run();
                }
            }
        });

        dialog.show();
    }

    public void showChoiceDialog(String title, String message, String okText, Runnable okAction, String noText, Runnable noAction, Boolean cancelable) {
        dismissAll();

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_choice);
        // cancelable is unboxed here, so passing null throws a NullPointerException.
        dialog.setCancelable(cancelable);

        TextView tvTitle = dialog.findViewById(R.id.title_label);
        TextView tvMessage = dialog.findViewById(R.id.message_label);
        Button btnOk = dialog.findViewById(R.id.ok_button);
        Button btnNo = dialog.findViewById(R.id.no_button);
        AppCompatImageButton btnClose = dialog.findViewById(R.id.close_button);

        // The close button appears only on a cancelable dialog and dismisses without running
        // either action.
        btnClose.setVisibility(cancelable ? View.VISIBLE : View.GONE);

        tvTitle.setText(title);
        tvMessage.setText(message);
        btnOk.setText(okText);
        btnNo.setText(noText);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (okAction != null) {
                    okAction.run();
                }
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the OK button: dismiss first so a dialog opened by noAction stays
                // up.
                dismissDialog();
                if (noAction != null) {
                    noAction.run();
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        dialog.show();
    }

    public void showError(String msg, Runnable okAction) {
        Resources resource = getResources();
        String title = resource.getString(R.string.error_title);
        String okText = resource.getString(R.string.ok_btn_text);
        showAlertDialog(title, msg, okText, okAction);
    }

    public void showThrowableError(Throwable error, int defaultError, Runnable okAction) {
        String message = error.getMessage();
        // A null or empty message falls back to the defaultError string, e.g. for an exception
        // built without a message.
        if (TextUtils.isEmpty(message)) message = getResources().getString(defaultError);
        showError(message, okAction);
    }

    public void showProgressDialog(final DialogInterface.OnCancelListener listener) {
        // Only the custom dialog is closed; a toast or snackbar stays visible.
        dismissDialog();
        // Off the main thread the whole call is posted to the handler and runs again there with
        // the same listener.
        if (isMainThread()) {
            // The first call creates and shows the dialog; later calls show the stored one again.
            if (loadingDialog == null) {
                loadingDialog = new android.app.ProgressDialog(context, R.style.ProgressTheme);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }

            loadingDialog.setOnCancelListener(listener);
            // The user can cancel only when a listener is given to receive it, and outside taps
            // never cancel.
            loadingDialog.setCancelable(listener != null);
            loadingDialog.setCanceledOnTouchOutside(false);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showProgressDialog(listener);
                }
            });
        }
    }

    /**
     * The settings button opens the airplane mode settings screen; both buttons dismiss first
     * through DismissRunClickHandler, and a null retry just closes the dialog.
     */
    public void showNotConnectedDialog(Runnable retry) {
        final Runnable activateAirplane = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                context.startActivity(intent);
            }
        };

        dismissAll();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_not_connected);
        dialog.setCancelable(false);

        Button btAirplane = dialog.findViewById(R.id.settings_button);
        Button btRetry = dialog.findViewById(R.id.retry_button);

        btAirplane.setOnClickListener(new DismissRunClickHandler(this, activateAirplane));
        btRetry.setOnClickListener(new DismissRunClickHandler(this, retry));

        dialog.show();
    }

    /**
     * Without a cancel listener the loading dialog cannot be cancelled by the user.
     */
    public void showLoadingRes(int res) {
        Resources resources = getResources();
        String s = resources.getString(res);
        showLoadingMessage(s, null);
    }

    public void showLoadingRes(int res, DialogInterface.OnCancelListener cancelListener) {
        Resources resources = getResources();
        String s = resources.getString(res);
        showLoadingMessage(s, cancelListener);
    }

    public void showLoadingMessage(final String message, final DialogInterface.OnCancelListener listener) {
        dismissDialog();
        if (isMainThread()) {
            if (progressDialog == null) {
                // The first call builds the dialog with an empty title; later calls change the
                // message and show it again.
                progressDialog = android.app.ProgressDialog.show(context, "", message);
            } else {
                progressDialog.setMessage(message);
                progressDialog.show();
            }

            progressDialog.setOnCancelListener(listener);
            // Cancelable only when a listener is given, as in showProgressDialog.
            progressDialog.setCancelable(listener != null);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingMessage(message, listener);
                }
            });
        }
    }

    public void showToastRes(int messageRes) {
        Resources resources = getResources();
        String message = resources.getString(messageRes);
        showToast(message, Toast.LENGTH_SHORT);
    }

    public void showSnackbar(View view, int messageRes, int duration) {
        dismissSnackbar();
        // The text comes from the view's own resources, not the helper's context.
        snackbar = Snackbar.make(view, view.getResources().getText(messageRes), duration);
        snackbar.show();
    }

    public void showToast(String message, int length) {
        // Any earlier toast is cancelled first so messages do not queue behind each other.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(context, message, length);
        toast.show();
    }

}
