/*
 * Pages through a list read from the arguments in a ViewPager, with back, next and close controls.
 * onViewCreated builds a DatePagerAdapter on the child fragment manager and attaches a
 * ServiceInfoPageListener. It passes the list stored under ZONE_ID_ARGUMENT_KEY to the adapter,
 * then sets the arrows for page 0. onAttach stores the parent fragment as ServiceInfoCallbacks
 * when the parent implements that interface. Both close and back call dismissServiceInfo on it and
 * then popToPreviousFragment. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.zalsalia.rider.service_info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.rider.support.ErrorLogger;

import app.ui.nav.NavigableFragment;

import datepicker.DatePagerAdapter;

import callbacks.ServiceInfoCallbacks;

import serviceinfo.ServiceInfoPageListener;

import java.util.ArrayList;

public class ServiceInfoFragment extends NavigableFragment {

    @BindView(R.id.view_pager) public ViewPager m_pager;
    @BindView(R.id.error_container) public LinearLayout m_errorContainer;
    @BindView(R.id.btn_back) public ImageView m_btnBack;
    @BindView(R.id.btn_next) public ImageView m_btnNext;

    public DatePagerAdapter pagerAdapter;
    public Unbinder unbinder;

    /**
     * Stays null when the parent fragment does not implement ServiceInfoCallbacks; close and back
     * then throw NullPointerException.
     */
    public ServiceInfoCallbacks parentCallbacks;

    public static final String ZONE_ID_ARGUMENT_KEY = "ServiceInfoFragment.zone_id_key";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_map, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set before the arguments are checked, so the pager has an adapter even
        // when no list arrives.
        pagerAdapter = new DatePagerAdapter(getChildFragmentManager(), 1);
        m_pager.setAdapter(pagerAdapter);
        m_pager.addOnPageChangeListener(new ServiceInfoPageListener(this));

        // With no arguments the method returns here, and the arrows keep the visibility the layout
        // gives them.
        if (getArguments() == null) return;

        ArrayList list = getArguments().getParcelableArrayList(ZONE_ID_ARGUMENT_KEY);
        // When the list is present the pager is shown and the error container hidden; a null list
        // leaves both as the layout sets them.
        if (list != null) {
            m_pager.setVisibility(View.VISIBLE);
            m_errorContainer.setVisibility(View.GONE);
            if (pagerAdapter != null) pagerAdapter.setDates(list);
            else {
                m_pager.setVisibility(View.GONE);
                m_errorContainer.setVisibility(View.VISIBLE);
            }
        }

        updateNavigationArrows(0);
    }

    @Override
    public void onDestroyView() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("ServiceInfoFragment", "onDestroyView()");

        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public boolean canHandleBack() {
        // Returning true reports the back press as handled after the parent is told and the stack
        // is popped.
        parentCallbacks.dismissServiceInfo();
        popToPreviousFragment();

        return true;
    }

    /**
     * Back hides on the first page, and next hides on the last page or when there are no pages.
     * With 3 pages: selected 0 hides back and shows next; selected 2 shows back and hides next.
     * With 1 page, selected 0 hides both.
     */
    public final void updateNavigationArrows(int selected) {
        int pagerCount = pagerAdapter.getCount();
        int previousArrowVisibility = selected == 0 ? View.GONE : View.VISIBLE;
        int nextArrowVisibility = pagerCount < 1 || selected == pagerCount - 1 ? View.GONE : View.VISIBLE;
        m_btnBack.setVisibility(previousArrowVisibility);
        m_btnNext.setVisibility(nextArrowVisibility);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The parent is read at attach time, before onViewCreated, so the callbacks are ready when
        // the controls are bound.
        Fragment parent = getParentFragment();
        if (parent instanceof ServiceInfoCallbacks) {
            parentCallbacks = ((ServiceInfoCallbacks) parent);
        }
    }

    // <editor-fold desc="View Handlers">

    @OnClick(R.id.service_area_info_close_button)
    public void onCloseButtonClick() {
        parentCallbacks.dismissServiceInfo();
        popToPreviousFragment();
    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        // The pager moves one step to the left; the page listener then reports the newly selected
        // page.
        m_pager.arrowScroll(View.FOCUS_LEFT);
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        m_pager.arrowScroll(View.FOCUS_RIGHT);
    }

    // </editor-fold>
}
