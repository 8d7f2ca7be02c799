/*
 * Connects WifiDialogFragment's fields and click handlers to views in an inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type, and attaches
 * debounced listeners that call onClickSettingsButton and onClickDoneButton. unbind reverses this
 * by clearing the fields and listeners, and it may run only once per binding.
 */
package com.zalsalia.rider.wifi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.DebouncedClickListener;
import app.binding.ViewBindingUtils;

public class WifiDialogFragment_ViewBinding implements Unbinder {
    public WifiDialogFragment target;

    public View settingsView;
    public View doneView;
    public WifiDialogFragment_ViewBinding(WifiDialogFragment target, View source) {
        this.target = target;

        target.m_descriptionLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.wifi_description_label, "field 'm_descriptionLabel'"), R.id.wifi_description_label, "field 'm_descriptionLabel'", TextView.class);
        target.m_wifiPasswordLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.wifi_password_label, "field 'm_wifiPasswordLabel'"), R.id.wifi_password_label, "field 'm_wifiPasswordLabel'", TextView.class);
        target.m_wifiNameLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.wifi_name_label, "field 'm_wifiNameLabel'"), R.id.wifi_name_label, "field 'm_wifiNameLabel'", TextView.class);
        View view = ViewBindingUtils.findRequiredView(source, R.id.settings_btn, "field 'm_settingsButton' and method 'onClickSettingsButton'");
        target.m_settingsButton = ViewBindingUtils.castView(view, R.id.settings_btn, "field 'm_settingsButton'", Button.class);
        // The button view is kept so that unbind can later remove its listener.
        settingsView = view;
        // The anonymous listener captures the fragment, so it holds a reference to it until unbind
        // clears the listener.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClickSettingsButton();
            }
        });
        // The same local is reused for the done button after the settings button is fully wired.
        view = ViewBindingUtils.findRequiredView(source, R.id.done_btn, "field 'm_doneButton' and method 'onClickDoneButton'");
        target.m_doneButton = ViewBindingUtils.castView(view, R.id.done_btn, "field 'm_doneButton'", Button.class);
        doneView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClickDoneButton();
            }
        });
        target.m_icon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.wifi_icon, "field 'm_icon'"), R.id.wifi_icon, "field 'm_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        WifiDialogFragment target = this.target;
        // A second unbind throws, because the first one nulls target before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.m_descriptionLabel = null;
        target.m_wifiPasswordLabel = null;
        target.m_wifiNameLabel = null;
        target.m_settingsButton = null;
        target.m_doneButton = null;
        target.m_icon = null;

        // Removing the listeners drops the views' references to the fragment held through the
        // anonymous listeners.
        settingsView.setOnClickListener(null);
        settingsView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
