/*
 * Fragment hosting the drawer menu. The host activity must implement both DrawerItemListener and
 * DrawerEventListener; footer buttons forward to the event listener and list clicks to the item
 * listener. onCreate builds the adapter and a DrawerPresenter; onResume starts the presenter and
 * onPause, onStop and onDestroy stop it. Items, user name and picture arrive through the public
 * setters. Each lifecycle step leaves an ErrorLogger breadcrumb.
 */
package com.zalsalia.rider.drawer;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rider.support.ErrorLogger;
import app.model.constants.SettingsManager;
import app.scheduler.SchedulerHolder;
import app.ui.nav.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.rider.support.DialogHelper;
import rx.Scheduler;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Fragment that wraps the drawer contents
 */
public class DrawerFragment extends BaseFragment implements DrawerItemListener, DrawerView, DrawerScreen, DrawerPresenterContract {

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null outside
     * that span.
     */
    public Unbinder unbinder;
    public DrawerPresenter presenter;
    public DrawerEventListener eventListener;

    @BindView(R.id.drawer_fragment_recycler_view)
    public RecyclerView m_recyclerView;
    @BindView(R.id.user_picture)
    public ImageView m_userface;
    @BindView(R.id.user_name)
    public TextView m_username;
    @BindView(R.id.logout_button)
    public TextView m_logout;
    @BindView(R.id.help_button)
    public TextView m_help;
    @BindView(R.id.developer_button)
    public TextView m_developer;
    @BindView(R.id.profile_area)
    public LinearLayout m_profileArea;

    /**
     * Host activity as item listener; null before onAttach and after onDetach.
     */
    public DrawerItemListener m_listener;
    public DrawerAdapter adapter;

    @Override
    public boolean canHandleBack() {
        // Returning false means this fragment never consumes a back press.
        return false;
    }

    @Override
    public ErrorLogger getLogger() {
        return ErrorLogger.INSTANCE;
    }

    @Override
    public DialogHelper createDialogHelper() {
        return new DialogHelper(getActivity());
    }

    @Override
    public Scheduler getComputationScheduler() {
        return SchedulerHolder.getComputationScheduler();
    }

    @Override
    public Scheduler getViewScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public void onAttach(Context context) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DrawerFragment", "onAttach()");
        super.onAttach(context);
        // Fails at attach time unless the host implements both interfaces, so the casts below
        // cannot throw.
        if (!(context instanceof DrawerItemListener) || !(context instanceof DrawerEventListener)) {
            throw new RuntimeException(context.toString() + " must implement OnClickDrawerListItem or DrawerEventListener");
        }
        m_listener = (DrawerItemListener) context;
        eventListener = (DrawerEventListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs after onAttach, so m_listener already holds the host; the adapter keeps that
        // reference in its final field even after onDetach clears this fragment's copy.
        super.onCreate(savedInstanceState);
        // Initialize our RecyclerView adapter
        adapter = new DrawerAdapter(m_listener);

        ErrorLogger.INSTANCE.leaveBreadcrumb("DrawerFragment", "onCreate(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "]; ");
        // Passes this fragment for three arguments plus the saved bundle, which is null on first
        // creation.
        presenter = new DrawerPresenter(this, this, this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DrawerFragment", "onCreateView(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "]; ");

        View view = inflater.inflate(R.layout.fragment_drawer, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DrawerFragment", "onDestroy()");
        // stop may already have run in onPause and onStop, so the presenter has to accept repeated
        // stop calls.
        presenter.stop();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DrawerFragment", "onDestroyView()");
        // Clears the view fields and click listeners that ButterKnife.bind set up in onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DrawerFragment", "onDetach()");
        m_listener = null;
        eventListener = null;
        super.onDetach();
    }

    @OnClick(R.id.developer_button)
    public void onDeveloper() {
        // Click handlers rely on eventListener, which is set only between onAttach and onDetach.
        eventListener.openDeveloper();
    }

    @OnClick(R.id.help_button)
    public void onHelp() {
        eventListener.openHelp();
    }

    @OnClick(R.id.logout_button)
    public void onLogout() {
        eventListener.logout();
    }

    @Override
    public void onPause() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DrawerFragment", "onPause()");
        presenter.stop();
        super.onPause();
    }

    @OnClick(R.id.privacy_button)
    public void onPrivacy() {
        eventListener.openPrivacy();
    }

    @OnClick(R.id.profile_area)
    public void onProfile() {
        eventListener.openProfile();
    }

    @Override
    public void onResume() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DrawerFragment", "onResume()");
        super.onResume();
        // Starts after super.onResume and pairs with the stop in onPause.
        presenter.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DrawerFragment", "onSaveInstanceState()");
        // The presenter writes into the bundle that later returns to onCreate on recreation.
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DrawerFragment", "onStop()");
        presenter.stop();
        super.onStop();
    }

    @OnClick(R.id.terms_conditions_button)
    public void onTermsConditions() {
        eventListener.openTermsConditions();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DrawerFragment", "onViewCreated(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "]; ");
        // Attaches the adapter built in onCreate, now that the bound views exist.
        m_recyclerView.setAdapter(adapter);

        // The developer button is always hidden
        SettingsManager.getSettings();
        // Hidden unconditionally, whatever the settings hold.
        m_developer.setVisibility(View.GONE);
    }

    /**
     * Swaps the list reference in the adapter and redraws every row; needs onCreate to have built
     * the adapter.
     */
    public void setItems(List<DrawerListItem> items) {
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    /**
     * Needs the views bound, i.e. between onCreateView and onDestroyView.
     */
    public void setUsernameLabel(String username) {
        m_username.setText(username);
    }

    public void setUserfaceLabel(int iconRes) {
        m_userface.setImageResource(iconRes);
    }

    /**
     * Forwards to the host; after onDetach the click is only logged and dropped.
     */
    @Override
    public void onItemClicked(DrawerListItem item) {
        int viewType = item.getViewType();
        ErrorLogger.INSTANCE.leaveBreadcrumb("DrawerFragment",
                "onClickDrawerListItem(): viewType [" + viewType + "]; m_listener.isNull [" + (m_listener == null) + "];");
        if (m_listener != null) {
            m_listener.onItemClicked(item);
        }
    }
}
