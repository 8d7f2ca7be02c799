/*
 * Shows the passes list and ties its lifecycle to a PassesPresenter and to a HomeView router taken
 * from the host. The presenter is created in onCreate, started in onResume, and stopped in
 * onPause, onStop and onDestroy. The router is resolved on attach and cleared on detach.
 * ButterKnife binds the views in onCreateView and unbinds them in onDestroyView. Each lifecycle
 * step leaves an ErrorLogger breadcrumb.
 */
package com.zalsalia.rider.passes;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import androidx.core.content.ContextCompat;

import app.rider.support.Analytics;
import app.rider.support.ErrorLogger;

import app.ui.nav.BaseFragment;

import home.HomeView;

import passlist.PassesView;
import passlist.PassesDataListener;
import passlist.PickupScreen;
import passlist.PassesAlertsView;
import app.passes.PassesPresenter;

public class PassesListFragment extends BaseFragment implements PassesView, PassesDataListener, PickupScreen,
    PassesAlertsView {
  private static final String LOG_TAG = "PassesListFragment";

  /**
   * Created in onCreate, so the lifecycle methods that call it rely on onCreate having run.
   */
  public PassesPresenter presenter = null;

  @BindView(R.id.passes_list_view) public RecyclerView m_listView;
  @BindView(R.id.passes_list_empty_text_view) public TextView m_emptyView;
  @BindView(R.id.passes_list_error_retry_btn) public Button m_errorRetryBtn;
  /**
   * Holds the binding made in onCreateView; unbinding it sets the three bound view fields back to
   * null.
   */
  public Unbinder unbinder = null;

  public HomeView router;

  /**
   * The host must implement HomeView; any other context makes attach fail with a RuntimeException.
   */
  public void attachRouter(Context context) {
    ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "onAttach()");

    if (context instanceof HomeView) {
      router = (HomeView)context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement HomeRouter");
    }
  }

  @Override
  public boolean canHandleBack() {
    ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "onBackPressed()");

    Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
    event.name = "mobile:ux:passes:view:leave";
    event.addProperty("context", "passes_list_fragment");

    // The result of super is ignored, so back is always reported as handled.
    super.canHandleBack();
    return true;
  }

  @Override
  @TargetApi(23)
  public void onAttach(Context context) {
    super.onAttach(context);

    // This overload and onAttach(Activity) use opposite version checks, so at most one of them
    // calls attachRouter.
    if(Build.VERSION.SDK_INT >= 23) {
      attachRouter(context);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "onCreate(): savedInstanceState.isNull = ["
            + (savedInstanceState == null) + "];");

    super.onCreate(savedInstanceState);

    // The fragment fills all three constructor arguments itself, since it implements each of the
    // interfaces the presenter is given.
    presenter = new PassesPresenter(this, this, this);
  }


  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "onCreateView(): savedInstanceState.isNull = ["
            + (savedInstanceState == null) + "]; ");

    final View root = inflater.inflate(R.layout.fragment_passes, container, false);
    // attachToRoot is false because the fragment's container adds the returned view itself.
    unbinder = ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onDestroy() {
    ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "onDestroy()");

    presenter.stop();

    super.onDestroy();

    // onDestroyView has usually already unbound and nulled m_listView by now, hence the null
    // check.
    if (m_listView != null) {
      m_listView.setAdapter(null);
    }
  }

  @Override
  public void onDestroyView() {
    ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "onDestroyView()");

    super.onDestroyView();
    // Nulls m_listView, m_emptyView and m_errorRetryBtn through the generated binding.
    unbinder.unbind();
  }

  @Override
  public void onDetach() {
    ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "onDetach()");

    // empty router
    router = null;

    super.onDetach();
  }

  @Override
  public void onPause() {
    ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "onPause()");

    presenter.stop();

    super.onPause();
  }

  @Override
  public void onResume() {
    ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "onResume()");

    super.onResume();
    // Started after super.onResume, mirroring the stop calls that come before super in onPause and
    // onStop.
    presenter.start();

    Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
    event.name = "mobile:ux:passes:view:appear";
    event.addProperty("context", "passes_list_fragment");
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "onSaveInstanceState()");

    // Only a log line; no fragment state is put into outState beyond what super saves.
    presenter.logger.log("i", "saveState()");

    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStop() {
    ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "onStop()");

    presenter.stop();

    super.onStop();
  }

  @Override
  public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
    ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "onViewCreated(): savedInstanceState.isNull = ["
        + (savedInstanceState == null) + "]; ");

    super.onViewCreated(rootView, savedInstanceState);

    // Relies on the fields bound in onCreateView, which the framework runs before this method.
    m_emptyView.setText(getString(R.string.passes_list_history_empty_hint));
    m_emptyView.setTextColor(ContextCompat.getColor(getContext(), R.color.tertiary_black));

    m_errorRetryBtn.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        // Each tap asks the presenter to fetch the passes again.
        presenter.fetchPasses2();
      }
    });
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    if(Build.VERSION.SDK_INT < 23) {
      attachRouter(activity);
    }
  }

}
