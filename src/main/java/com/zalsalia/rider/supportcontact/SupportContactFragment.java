/*
 * Shows the support contact screen and forwards its two button presses to a
 * SupportContactPresenter, which receives this fragment as both its view and its dialog. onAttach
 * resolves a SupportContactListener from the host context or the parent fragment. onCreateView
 * inflates the layout, binds the views and creates the presenter, so onResume relies on it having
 * run first. onResume starts the presenter and onPause, onStop and onDestroy each stop it. Every
 * lifecycle callback leaves an ErrorLogger breadcrumb.
 */
package com.zalsalia.rider.supportcontact;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import booking.BookingPaymentListener;
import contact.SupportContactDialog;
import contact.SupportContactListener;
import app.support.contact.SupportContactPresenter;
import app.support.contact.SupportContactView;
import app.rider.support.ErrorLogger;
import app.ui.nav.KeyboardAwareFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.zalsalia.torrens.R;

public class SupportContactFragment extends KeyboardAwareFragment implements SupportContactView, SupportContactDialog {

    /**
     * Tag passed with every breadcrumb so log entries can be traced to this fragment.
     */
    private static final String TAG = "SupportContactFragment";

    /**
     * Releases the bound views.
     * Always unbind in {@link Fragment#onDestroyView()}.
     */
    public Unbinder unbinder;

    /**
     * Set in onAttach and cleared in onDetach, so the fragment keeps no reference to a host it is
     * no longer attached to.
     */
    public SupportContactListener listener;
    /**
     * Created anew in each onCreateView, with this fragment passed as both its view and its
     * dialog.
     */
    public SupportContactPresenter presenter;

    /**
     * Bound in onCreateView and set back to null by unbind in onDestroyView, so these fields are
     * null outside that window.
     */
    @BindView(R.id.action_btn)
    public Button m_actionButton;

    @BindView(R.id.cancel_btn)
    public ImageButton m_cancelButton;

    @BindView(R.id.text_area)
    public LinearLayout m_textArea;

    @Override
    public String getTitle()
    {
        return "support_page_fragment";
    }
    public SupportContactFragment() {
        // Required empty public constructor
    }

    @Override
    public void showInvalidTokenErrorDialog() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG, "showInvalidTokenErrorDialog()");
        InvalidTokenFragment.showDialog(getFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG, "onCreate(): savedInstanceState.isNull = " + (savedInstanceState == null));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG, "onViewCreated(): savedInstanceState.isNull = [" + (savedInstanceState == null)+ "];");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG, "onResume()");
        super.onResume();
        // Started after super.onResume so the presenter runs only while the fragment is resumed.
        presenter.start();
    }

    @Override
    public void onPause() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG,"onPause()");
        super.onPause();
        // Stop is also called from onStop and onDestroy, so closing the screen sends the presenter
        // several stop calls in a row: onPause, then onStop, then onDestroy.
        presenter.stop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG,"onSaveInstanceState()");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG,"onDestroy()");
        super.onDestroy();
        presenter.stop();
    }

    @Override
    public void onDestroyView() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG,"onDestroyView()");
        // Unbinds before super so the view fields and click listeners are cleared while the view
        // still exists; the binding throws if it is unbound a second time.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG,"onDetach()");
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG,"onAttach()");
        super.onAttach(context);
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG,"onAttach()");
        // Prefers the host activity as listener, then a parent fragment; with neither, attaching
        // fails with a RuntimeException.
        if (context instanceof SupportContactListener) {
            listener = (SupportContactListener) context;
        } else {
            Fragment parent = getParentFragment();
            if (parent != null && parent instanceof SupportContactListener) {
                listener = (SupportContactListener) parent;
            } else {
                throw new RuntimeException("Parent must implement SupportContactListener");
            }
        }
    }

    @Override
    public void onStop() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG,"onStop()");
        super.onStop();
        presenter.stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_setting_page_support, container, false);
        // The returned Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, v);

        // A new presenter per created view, so a recreated view gets a fresh presenter.
        presenter = new SupportContactPresenter(this, this);
        return v; 
    }

    @OnClick(R.id.action_btn)
    public void actionButtonPressed()
    {
        presenter.actionButtonPressed();
    }

    @OnClick(R.id.cancel_btn)
    public void cancelButtonPressed()
    {
        presenter.cancelButtonPressed();
    }

    @Override
    public void setNavVisibility(int visibility) {
        // Returns quietly when the views are not bound, such as before onCreateView or after
        // onDestroyView.
        if(m_textArea == null) return;
        m_textArea.setVisibility(visibility);
    }

    /**
     * Pops every entry off the back stack, from the top down.
     */
    public void dismiss(){
        // Flag 1 is POP_BACK_STACK_INCLUSIVE, so each pop removes the entry with that id and
        // everything above it. Because popBackStack is asynchronous, the count and the entries
        // read here stay the same while the loop runs. With three entries, pops are queued for
        // index 2, then 1, then 0.
        for(int i = getFragmentManager().getBackStackEntryCount() - 1; i >= 0; --i) {
            FragmentManager.BackStackEntry entry = getFragmentManager().getBackStackEntryAt(i);
            int id = entry.getId();
            getFragmentManager().popBackStack(id, 1);
        }
    }
}
