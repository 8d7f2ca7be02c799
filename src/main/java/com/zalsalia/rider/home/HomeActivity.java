/*
 * Hosts the app's main screens in one fragment container next to a side drawer, and serves as
 * view, screen, navigator and scheduler source for a HomePresenter that it builds in onCreate.
 * onCreate binds views, puts a FindTripsFragment in the container if it is empty, installs the
 * drawer, opens any screen requested by the launching intent, and then registers listeners. The
 * presenter is started in onResume and stopped in onPause, onStop and onDestroy. Screens are shown
 * in one of three ways: replaced without a back stack entry, added on top of the back stack, or
 * added after the whole back stack is popped. Back presses first close the drawer and then go
 * through fragments that implement BackHandler.
 */
package com.zalsalia.rider.home;

import app.payment.addcard.AddCardFragment;
import addcard.AddCardPresenter;
import app.payment.addcard.CardSetupRepository;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalia.rider.account.AccountFragment;
import com.zalsalia.rider.booking.findtrips.FindTripsFragment;
import com.zalsalia.rider.changepassword.ChangePasswordActivity;
import com.zalsalia.rider.changepassword.ChangePasswordFragment;
import com.zalsalia.rider.drawer.DrawerFragment;
import com.zalsalia.rider.drawer.DrawerEventListener;
import com.zalsalia.rider.drawer.DrawerItemListener;
import com.zalsalia.rider.drawer.DrawerListItem;
import com.zalsalia.rider.dynamicjourney.DynamicJourneyFragment;
import com.zalsalia.rider.feedback.TripFeedbackDialogFragment;
import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.UserFace;
import com.zalsalia.rider.models.creditCard.CreditCard;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.passes.PassesListFragment;
import com.zalsalia.rider.share.ShareFragment;
import com.zalsalia.rider.splashscreen.SplashScreenActivity;
import com.zalsalia.rider.views.fragments.DeveloperSettingsFragment;
import com.zalsalia.rider.views.fragments.WebViewFragment;
import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;

import rx.Scheduler;

import home.HomeNavigator;
import home.HomePresenter;
import home.HomeScreen;
import home.HomeView;
import home.SchedulerProvider;
import home.SignOutRedirectAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.lifecycle.BackHandler;

import payments.ListPaymentsFragment;
import payments.ListPaymentsPresenter;

import app.rider.support.Analytics;
import app.rider.support.AppPreferences;
import app.rider.support.CloseDialogClickListener;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.FlagAndRunClickListener;
import app.rider.support.FlagDismissListener;
import app.splash.Logger2;
import helpshift.SessionHolder;

import faces.FaceIconResolver;

/**
 * The activity that hosts all the main screens of the app. It handles the navigation drawer and
 * fragment loading.
 */
public class HomeActivity extends AppCompatActivity
		implements HomeView, FragmentManager.OnBackStackChangedListener, DrawerItemListener, DrawerEventListener,
		HomeScreen, SchedulerProvider, HomeNavigator
{

	/**
	 * Each intent extra key is the lowercased class name plus a suffix, so this one is
	 * "homeactivity.helpshift".
	 */
	public static final String helpshiftExtraKey = "HomeActivity".toLowerCase() + ".helpshift";
	public static final String feedbackExtraKey = "HomeActivity".toLowerCase() + ".feedback";
	public static final String initialFragmentExtraKey = "HomeActivity".toLowerCase() + ".initial_fragment";
	public static final String journeyExtraKey = "HomeActivity".toLowerCase() + ".journey";

	/**
	 * ButterKnife.bind fills this field in onCreate, so it is null until then.
	 */
	@BindView(R.id.drawer)
	public DrawerLayout m_drawerLayout;

	@BindView(R.id.toggle_drawer)
	public ImageButton m_toggleDrawerButton;

	/**
	 * Created in setupDrawer. closeDrawer and the toggle button check that its drawer indicator is
	 * enabled before they move the drawer.
	 */
	public ActionBarDrawerToggle drawerToggle;

	/**
	 * Returned by ButterKnife.bind and released in onDestroy after the listeners are removed.
	 */
	public Unbinder unbinder;
	public FragmentManager fragmentManager;
	/**
	 * Built with this activity in all four of its roles. Several methods read presenter fields
	 * such as view, activity and homeScreen and cast them back to HomeActivity.
	 */
	public HomePresenter presenter;

	/**
	 * Builds an intent that starts a new task and clears the old one, so this activity becomes the
	 * only one in it. The journey and the DynamicJourneyFragment simple name are read back by
	 * showInitialFragment, which gets the journey as a Parcelable.
	 */
	public static Intent newIntent(Context context, Journey journey) {
		Intent intent = new Intent(context, HomeActivity.class);
		intent.putExtra(journeyExtraKey, journey);
		intent.putExtra(initialFragmentExtraKey, DynamicJourneyFragment.class.getSimpleName());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		getLogger().leaveBreadcrumb("HomeActivity", "onCreate(): savedInstanceState.isNull = " + (savedInstanceState == null));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		this.unbinder = ButterKnife.bind(this);

		this.fragmentManager = getSupportFragmentManager();
		// Created after ButterKnife.bind and after the fragment manager is stored, so the
		// presenter gets a fully bound activity.
		this.presenter = new HomePresenter(this, this, this, this);

		// After recreation the fragment manager restores whatever was in the container, and adding
		// FindTripsFragment again would stack a duplicate. commitNow makes the fragment present
		// right away, before the initial screen is chosen.
		if (fragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
			Fragment findTripsFragment = new FindTripsFragment();
			findTripsFragment.setArguments(new Bundle());
			fragmentManager.beginTransaction().add(R.id.fragmentContainer, findTripsFragment, "find_trips_fragment")
					.commitNow();
		}
		// setupDrawer must run first: it creates drawerToggle, which bindListeners registers on
		// the drawer layout, and the drawer fragment that later lookups find by tag.
		setupDrawer();
		showInitialFragment();
		bindListeners();
	}

	@Override
	public void onDestroy() {
		getLogger().leaveBreadcrumb("HomeActivity", "onDestroy()");
		// Listeners are removed while the bound views still exist, because unbinder.unbind
		// releases the ButterKnife bindings. presenter.stop also runs in onPause and onStop, so
		// one normal teardown calls it up to three times.
		unbindListeners();
		this.presenter.stop();
		this.unbinder.unbind();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		getLogger().leaveBreadcrumb("HomeActivity", "onResume()");
		super.onResume();
		// The presenter is started only once the activity is in the foreground, which pairs with
		// the stop in onPause.
		this.presenter.start();
	}

	@Override
	public void onPause() {
		getLogger().leaveBreadcrumb("HomeActivity", "onPause()");
		this.presenter.stop();
		super.onPause();
	}

	@Override
	public void onStop() {
		getLogger().leaveBreadcrumb("HomeActivity", "onStop()");
		this.presenter.stop();
		super.onStop();
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		getLogger().leaveBreadcrumb("HomeActivity", "onSaveInstanceState()");
		super.onSaveInstanceState(outState);
	}

	@Override
	public ErrorLogger getLogger() {
		return ErrorLogger.INSTANCE;
	}

	@Override
	public DialogHelper createDialogHelper() {
		return new DialogHelper(this);
	}

	/**
	 * Background work runs on RxJava's computation scheduler and its results come back on the
	 * Android main thread through getViewScheduler.
	 */
	@Override
	public Scheduler getComputationScheduler() {
		return rx.schedulers.Schedulers.computation();
	}

	@Override
	public Scheduler getViewScheduler() {
		return rx.android.schedulers.AndroidSchedulers.mainThread();
	}

	@Override
	public void showFaqs(Map<String, Object> config) {
		getLogger().leaveBreadcrumb("HomeActivity", "Launching FAQ...");
		SessionHolder.showFAQs(this, config);
	}

	@Override
	public void showConversation(Map<String, Object> config) {
		getLogger().leaveBreadcrumb("HomeActivity", "Launching Helpshift Conversation...");
		// If the session is not installed nothing happens. Otherwise the conversation is queued on
		// the session's task executor instead of being opened inline.
		if (SessionHolder.isInstalled()) {
			Logger2.debug("Helpshift", "showConversation is called with config: " + config, null);
			SessionHolder.getInstance().taskHandler.executor.submit(() -> SessionHolder.showConversation(this, config));
		}
	}

	@Override
	public void openHelp() {
		// The drawer is closed first. The FAQ config comes from the presenter's tracker, which is
		// the same source used by the drawer item and the intent flag in onPostCreate.
		presenter.closeDrawer();
		presenter.view.showFaqs(presenter.tracker.getFaqConfig());
	}

	@Override
	public void openPrivacy() {
		presenter.closeDrawer();
		showPrivacy();
	}

	@Override
	public void openTermsConditions() {
		presenter.closeDrawer();
		getLogger().leaveBreadcrumb("HomeActivity", "Launching Terms Screen...");

		// Builds the same kind of web view screen as showPrivacy, but under the tag
		// "web_view_fragment". Because the two tags differ, switching between terms and privacy
		// never counts as the screen already being visible.
		String url = getString(R.string.web_url_bridj_terms);
		String title = getString(R.string.terms);
		WebViewFragment webViewFragment = new WebViewFragment();
		Bundle bundle = new Bundle();
		bundle.putString(WebViewFragment.URL_KEY, url);
		bundle.putString(WebViewFragment.TITLE_KEY, title);
		webViewFragment.setArguments(bundle);
		clearBackStackAndShow(webViewFragment, "web_view_fragment");
	}

	@Override
	public void openDeveloper() {
		presenter.closeDrawer();
		showDeveloperSettings();
	}

	@Override
	public void openProfile() {
		presenter.closeDrawer();
		showAccount();
	}

	@Override
	public void logout() {
		// Logs breadcrumbs and shows a loading message, then subscribes to SessionManager.signOut.
		// The result is observed on presenter.subscribeScheduler and handed to a
		// SignOutRedirectAction built from the presenter. The new subscription is stored in
		// presenter.extraSub.
		presenter.logger.leaveBreadcrumb("e", "logoutButtonPressed()");
		Analytics.Event.create().name = "mobile:ux:home:drawer:logout-pressed";
		presenter.logger.leaveBreadcrumb("e", "Signing out...");
		f0_2.S(presenter.extraSub);
		presenter.drawerHelper.showLoadingRes(R.string.sign_out_progress_dialog_msg);
		presenter.extraSub = SessionManager.signOut((HomeActivity) presenter.activity).observeOn(presenter.subscribeScheduler)
				.subscribe(new SignOutRedirectAction(presenter));
	}

	@Override
	public void showPassesList() {
		getLogger().leaveBreadcrumb("HomeActivity", "Launching Passes List...");

		Fragment fragment = new PassesListFragment();
		fragment.setArguments(new Bundle());
		clearBackStackAndShow(fragment, "passes_list_fragment");
	}

	@Override
	public void goBack() {
		getLogger().leaveBreadcrumb("HomeActivity", "Going back...");
		// Calls the superclass directly, so this class's onBackPressed override and its drawer and
		// BackHandler checks are skipped.
		super.onBackPressed();
	}

	public void closeDrawer() {
		// Does nothing when setupDrawer has not yet created the toggle or when the drawer
		// indicator is turned off. closeDrawers closes every drawer in the layout.
		final boolean enabled = drawerToggle != null && drawerToggle.isDrawerIndicatorEnabled();
		getLogger().leaveBreadcrumb("HomeActivity", "closeDrawer(): isDrawerEnabled [" + enabled + "];");
		if (enabled && m_drawerLayout != null) {
			m_drawerLayout.closeDrawers();
		}
	}

	@Override
	public void showDeveloperSettings() {
		getLogger().leaveBreadcrumb("HomeActivity", "Showing Developer Screen...");

		Fragment fragment = new DeveloperSettingsFragment();
		fragment.setArguments(new Bundle());
		clearBackStackAndShow(fragment, "developer_fragment");
	}

	@Override
	public void showFeedbackRequest(Journey journey) {
		// journey must not be null, because its booking ID is read for the breadcrumb before the
		// dialog fragment is shown.
		getLogger().leaveBreadcrumb("HomeActivity", "Showing Trip Feedback Screen for Booking ID [" + journey.getBookingId() + "];");
		TripFeedbackDialogFragment.show(getSupportFragmentManager(), journey);
	}

	@Override
	public void showShareReferral() {
		getLogger().leaveBreadcrumb("HomeActivity", "Showing Share Referral Screen...");

		// The referral code is read when the screen opens and passed to ShareFragment as an
		// argument.
		final String code = SessionManager.getReferralCode();
		Fragment shareFragment = new ShareFragment();
		Bundle bundle = new Bundle();
		bundle.putString(ShareFragment.REFERRAL_CODE_KEY, code);
		shareFragment.setArguments(bundle);
		clearBackStackAndShow(shareFragment, "share_referral_fragment");
	}

	@Override
	public void showJourneyDetails(Journey journey) {
		getLogger().leaveBreadcrumb("HomeActivity", "Showing Journey Screen...");

		final DynamicJourneyFragment fragment = new DynamicJourneyFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable(DynamicJourneyFragment.JOURNEY_ARGUMENT_KEY, journey);
		fragment.setArguments(bundle);

		// Replaces the container with no back stack entry. The tag holds the booking ID that the
		// fragment reports once its arguments are set: booking ID 42 gives
		// "DynamicJourneyFragment:42", so each journey gets its own tag.
		showFragment(fragment, DynamicJourneyFragment.class.getSimpleName() + ":" + fragment.getJourney().getBookingId());
	}

	private void showInitialFragment() {
		getLogger().leaveBreadcrumb("HomeActivity", "showInitialFragment()");
		final Intent intent = getIntent();
		final String initialFragment = intent.getStringExtra(initialFragmentExtraKey);
		// The key is removed as soon as it is read, so later reads of this same intent object no
		// longer trigger the initial screen.
		intent.removeExtra(initialFragmentExtraKey);

		// Only two values are acted on. A null or any other value leaves the FindTripsFragment
		// added in onCreate on screen.
		if ("passes_list_fragment".equals(initialFragment)) {
			showPassesList();
		}

		else if (DynamicJourneyFragment.class.getSimpleName().equals(initialFragment)) {
			final Journey journey = intent.getParcelableExtra(journeyExtraKey);
			// If the journey extra is missing, nothing is shown and the FindTripsFragment stays
			// visible.
			if (journey != null) {
				intent.removeExtra(journeyExtraKey);
				showJourneyDetails(journey);
			}
		}
	}

	@Override
	public void showAddCard() {
		getLogger().leaveBreadcrumb("HomeActivity", "Showing Add Card Screen...");

		final CardSetupRepository repository = new CardSetupRepository();
		final AddCardPresenter addCardPresenter = new AddCardPresenter(repository);
		final AddCardFragment addCardFragment = new AddCardFragment(addCardPresenter);
		// The presenter and the fragment point at each other: the fragment takes the presenter in
		// its constructor, and the presenter's view is set here before the fragment is committed.
		addCardPresenter.view = addCardFragment;
		addCardFragment.setArguments(new Bundle());
		// Added on top of the back stack. AddCardFragment counts as a sibling screen, so the
		// toggle button switches to a back arrow.
		replaceDrawerFragment(addCardFragment, "fragment_add_card");
	}

	@Override
	public void showNoConnection() {
		// Views may not be bound yet, so the button is null-checked. hideNavigation uses
		// INVISIBLE, which keeps the button's space in the layout.
		if (m_toggleDrawerButton != null) {
			m_toggleDrawerButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showCreditCard(final CreditCard creditCard) {
		getLogger().leaveBreadcrumb("HomeActivity", "Showing List Payments Screen...");

		final ListPaymentsPresenter listPaymentsPresenter = new ListPaymentsPresenter(creditCard);
		final ListPaymentsFragment fragment = new ListPaymentsFragment(listPaymentsPresenter);
		// Same two-way wiring as showAddCard, here between ListPaymentsPresenter and its fragment,
		// built from the given card.
		listPaymentsPresenter.view = fragment;
		fragment.setArguments(new Bundle());
		replaceDrawerFragment(fragment, "fragment_list_payment_methods");
	}

	@Override
	public void showSplashScreen() {
		getLogger().leaveBreadcrumb("HomeActivity", "Redirecting to SplashScreen...");

		Intent splashIntent = new Intent(this, SplashScreenActivity.class);
		// Clears the task so back cannot return here, then finishes this activity explicitly.
		splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(splashIntent);
		finish();
	}

	@Override
	public void showChangePasswordScreen() {
		getLogger().leaveBreadcrumb("HomeActivity", "Showing Change Password Screen...");

		final Intent intent = new Intent(this, ChangePasswordActivity.class);
		// Both flags are passed as false when the screen is opened from here.
		intent.putExtra("ARG_FORCE_RESET_PASSWORD", false);
		intent.putExtra("ARG_RELAUNCH_AFTER_RESET_PASSWORD", false);
		startActivity(intent);
	}

	@Override
	public void showInvalidTokenErrorDialog() {
		getLogger().leaveBreadcrumb("HomeActivity", "showInvalidTokenErrorDialog()");
		InvalidTokenFragment.showDialog(getSupportFragmentManager());
	}

	@Override
	public void showMap() {
		getLogger().leaveBreadcrumb("HomeActivity", "Showing Find Trips Screen...");

		Fragment fragment = new FindTripsFragment();
		fragment.setArguments(new Bundle());
		// Replaces the container without a back stack entry, so every entry in the container is
		// swapped for a new FindTripsFragment.
		showFragment(fragment, "find_trips_fragment");
	}

	@Override
	public void hideNavigation() {
		if (m_toggleDrawerButton != null) {
			m_toggleDrawerButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void showPrivacy() {
		getLogger().leaveBreadcrumb("HomeActivity", "Launching Privacy Screen...");

		String url = getString(R.string.web_url_bridj_privacy);
		String title = getString(R.string.privacy);
		WebViewFragment webViewFragment = new WebViewFragment();
		Bundle bundle = new Bundle();
		bundle.putString(WebViewFragment.URL_KEY, url);
		bundle.putString(WebViewFragment.TITLE_KEY, title);
		webViewFragment.setArguments(bundle);
		clearBackStackAndShow(webViewFragment, "privacy_web_view_fragment");
	}

	@Override
	public void showAccount() {
		getLogger().leaveBreadcrumb("HomeActivity", "Showing Account Screen...");

		Fragment fragment = new AccountFragment();
		fragment.setArguments(new Bundle());
		clearBackStackAndShow(fragment, "account_fragment");
	}

	private void setupDrawer() {
		getLogger().leaveBreadcrumb("HomeActivity", "setupDrawer()");
		// The toggle links the drawer layout to the action bar. Its indicator is enabled here, and
		// both opening and closing the drawer check that flag.
		drawerToggle = new ActionBarDrawerToggle(this, m_drawerLayout, R.string.open, R.string.close);
		drawerToggle.setDrawerIndicatorEnabled(true);

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}

		Fragment drawerFragment = new DrawerFragment();
		drawerFragment.setArguments(new Bundle());
		// replace, not add, so an existing drawer fragment in left_drawer is swapped out rather
		// than duplicated. commitNow lets findFragmentByTag("side_drawer_fragment") find it as
		// soon as onCreate returns.
		fragmentManager.beginTransaction().replace(R.id.left_drawer, drawerFragment, "side_drawer_fragment").commitNow();
	}

	/**
	 * bind listeners
	 */
	private void bindListeners() {
		getLogger().leaveBreadcrumb("HomeActivity", "bindListeners()");
		// Mirrors unbindListeners, which removes these same two listeners in onDestroy.
		fragmentManager.addOnBackStackChangedListener(this);
		m_drawerLayout.addDrawerListener(drawerToggle);
	}

	/**
	 * Unbind all the listeners
	 */
	private void unbindListeners() {
		getLogger().leaveBreadcrumb("HomeActivity", "unbindListeners()");
		fragmentManager.removeOnBackStackChangedListener(this);
		m_drawerLayout.removeDrawerListener(drawerToggle);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar's home button opens and closes the drawer through its toggle.
		return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		getLogger().leaveBreadcrumb("HomeActivity", "onPostCreate(): savedInstanceState.isNull = " + (savedInstanceState == null));
		super.onPostCreate(savedInstanceState);
		// Syncs the toggle indicator with the drawer's current state after the view hierarchy is
		// restored.
		drawerToggle.syncState();

		// Runs only on a fresh start. After recreation savedInstanceState is not null, so the FAQs
		// or the feedback dialog are not shown a second time. The FAQ flag wins when both extras
		// are present.
		if (savedInstanceState == null) {
			final Intent intent = getIntent();
			if (intent.getBooleanExtra(helpshiftExtraKey, false)) {
				presenter.view.showFaqs(presenter.tracker.getFaqConfig());
			} else if (intent.getParcelableExtra(feedbackExtraKey) != null) {
				this.showFeedbackRequest((Journey) intent.getParcelableExtra(feedbackExtraKey));
			}
		}
	}

	@Override
	public void onBackStackChanged() {
		getLogger().leaveBreadcrumb("HomeActivity", "onBackStackChanged()");
		// The count is read only for the breadcrumb. The icon depends only on which fragment is
		// currently in the container.
		final int backStackCount = fragmentManager.getBackStackEntryCount();
		final boolean siblingFragmentActive = ((HomeActivity) presenter.activity).isSiblingFragmentActive();
		presenter.logger.leaveBreadcrumb("e", "onBackStackChanged(): isSiblingFragmentActive [" + siblingFragmentActive
				+ "]; backStackCount [" + backStackCount + "];");
		// Sibling screens show a back arrow instead of the drawer button
		final int imageResource = siblingFragmentActive ? R.drawable.ic_arrow_back : R.drawable.ic_drawer_btn_red;
		// The presenter's homeScreen is cast back to HomeActivity to reach the bound toggle
		// button.
		final HomeActivity screen = (HomeActivity) presenter.homeScreen;
		getLogger().leaveBreadcrumb("HomeActivity", "setDrawerButtonImageResource()");
		screen.m_toggleDrawerButton.setImageResource(imageResource);
	}

	@Override
	public void onBackPressed() {
		getLogger().leaveBreadcrumb("HomeActivity", "onBackPressed()");
		// An open drawer uses up the back press. The fragments are consulted only when the drawer
		// is closed.
		if (m_drawerLayout != null && m_drawerLayout.isDrawerOpen(GravityCompat.START)) {
			closeDrawer();
		} else {
			List<Fragment> fragments = fragmentManager.getFragments();
			// Walks from the most recently added fragment down and skips any that do not implement
			// BackHandler. Each BackHandler fragment's children are checked before the fragment
			// itself. The first one that handles the back press stops the walk, and if none do,
			// the default back behaviour runs.
			for (int index = fragments.size() - 1; index >= 0; index--) {
				Fragment fragment = fragments.get(index);
				if (!(fragment instanceof BackHandler)) continue;
				List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
				boolean handled = false;
				// Only the topmost child that implements BackHandler is asked, because the break
				// follows the check. For example, with BackHandler children A then B, B is asked
				// and A never is, whether or not B handles it.
				for (int j = childFragments.size() - 1; j >= 0; --j) {
					Fragment child = childFragments.get(j);
					if (!(child instanceof BackHandler)) continue;
					if (((BackHandler) child).canHandleBack()) handled = true;
					break;
				}
				if (handled) return;
				if (((BackHandler) fragment).canHandleBack()) {
					return;
				}
			}
			super.onBackPressed();
		}
	}

	@OnClick(R.id.toggle_drawer)
	public void onClickToggleDrawerButton() {
		final boolean siblingFragmentActive = ((HomeActivity) presenter.activity).isSiblingFragmentActive();
		final DrawerLayout drawerLayout = ((HomeActivity) presenter.activity).m_drawerLayout;
		// Three cases in order: on a sibling screen the button goes back, an open drawer is
		// closed, and otherwise the drawer is opened.
		final boolean drawerOpen = drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
		presenter.logger.leaveBreadcrumb("e", "toggleDrawerPressed(): isSiblingFragmentActive [" + siblingFragmentActive
				+ "]; isDrawerOpen [" + drawerOpen + "];");
		// On a sibling screen the button acts as back. goBack calls the default back
		// behaviour directly, so the drawer check and the BackHandler chain in onBackPressed are
		// skipped.
		if (siblingFragmentActive) {
			presenter.view.goBack();
		} else if (drawerOpen) {
			((HomeActivity) presenter.homeScreen).closeDrawer();
		} else {
			final HomeActivity screen = (HomeActivity) presenter.homeScreen;
			final boolean enabled = screen.drawerToggle != null && screen.drawerToggle.isDrawerIndicatorEnabled();
			getLogger().leaveBreadcrumb("HomeActivity", "openDrawer(): isDrawerEnabled [" + enabled + "];");
			// Refresh the user's face icon in the drawer before it opens
			final DrawerFragment drawerFragment = (DrawerFragment) screen.fragmentManager.findFragmentByTag("side_drawer_fragment");
			// The drawer fragment or its bound image view may be missing, and then the icon
			// refresh is skipped. The face comes from AppPreferences and FaceIconResolver maps it
			// to a drawable.
			if (drawerFragment != null && drawerFragment.m_userface != null) {
				UserFace face = AppPreferences.getInstance(drawerFragment.getContext()).getPrimaryUserFace();
				drawerFragment.m_userface.setImageResource(FaceIconResolver.getIconRes(face));
			}
			// The drawer opens only when the toggle exists and its indicator is enabled, the same
			// rule closeDrawer follows.
			if (enabled && screen.m_drawerLayout != null) {
				screen.m_drawerLayout.openDrawer(GravityCompat.START);
			}
		}
	}

	@Override
	public void onItemClicked(DrawerListItem item) {
		// An analytics event is built with the item tag as its context property, and the drawer is
		// closed before any navigation.
		presenter.logger.leaveBreadcrumb("e", "drawerButtonPressed(" + item.getTag() + ")");
		final String itemName = item.getTag();
		final Analytics.Event event = Analytics.Event.create();
		event.name = "mobile:ux:home:drawer:drawer-item-pressed";
		event.addProperty("context", itemName);
		presenter.closeDrawer();
		// Navigation is chosen by the item's view type. View type 5 and any value not listed fall
		// through to default and only close the drawer.
		switch (item.getViewType()) {
			case 0:
				presenter.view.showMap();
				break;
			case 1:
				presenter.view.showPassesList();
				break;
			case 2: {
				Journey journey = presenter.tripStore.getLatestJourney();
				// With no latest journey the click only logs a warning and no screen changes.
				if (journey != null) {
					presenter.view.showJourneyDetails(journey);
					break;
				}
				presenter.logger.logWarning("e", "Upcoming journey not found");
				break;
			}
			case 3:
				presenter.view.showShareReferral();
				break;
			case 4:
				presenter.view.showAccount();
				break;
			case 6: {
				// The conversation is opened with one config entry, hideNameAndEmail set to true.
				HashMap<String, Object> config = new HashMap<>();
				config.put("hideNameAndEmail", Boolean.TRUE);
				presenter.view.showConversation(config);
				break;
			}
			case 7:
				presenter.view.showFaqs(presenter.tracker.getFaqConfig());
				break;
			case 8:
				presenter.view.showPrivacy();
				break;
			case 9:
				presenter.view.showDeveloperSettings();
				break;
			default:
				break;
		}
	}

	public final boolean isFragmentVisible(final String tag) {
		final Fragment fragment = fragmentManager.findFragmentByTag(tag);
		// All four conditions must hold. A fragment that is being removed or is not resumed counts
		// as not visible, so navigating to its tag adds a new instance.
		return fragment != null && fragment.isVisible() && !fragment.isRemoving() && fragment.isResumed();
	}

	public final void replaceDrawerFragment(final Fragment fragment, final String tag) {
		// Clicking the item for the screen already showing does nothing, so repeated taps do not
		// stack copies.
		if (isFragmentVisible(tag)) {
			getLogger().leaveBreadcrumb("HomeActivity", "Drawer Fragment [" + tag + "] is already active");
		} else {
			getLogger().leaveBreadcrumb("HomeActivity", "Showing Drawer Fragment [" + tag + "]");

			// Adds on top of the current fragment instead of replacing it, and pushes a back stack
			// entry named after the tag. The four animations are the enter and exit for going
			// forward, then the enter and exit used when the entry is popped.
			fragmentManager.beginTransaction().setReorderingAllowed(true)
					.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
					.add(R.id.fragmentContainer, fragment, tag)
					.addToBackStack(tag)
					.commit();
		}
	}

	/**
	 * Clears back stack and replaces fragment
	 *
	 * @param fragment fragment to show
	 * @param name     fragment name
	 */
	public final void clearBackStackAndShow(Fragment fragment, String name) {
		if (isFragmentVisible(name)) {
			getLogger().leaveBreadcrumb("HomeActivity", "Drawer Fragment [" + name + "] is already active");
		} else {
			final int backStackCount = fragmentManager.getBackStackEntryCount();
			getLogger().leaveBreadcrumb("HomeActivity", "clearBackStack(): backStackCount [" + backStackCount + "];");
			// Pops from the top down, by ID and inclusive. popBackStack is asynchronous, so the
			// entry count and indices stay fixed during the loop. With two entries, index 1 is
			// popped and then index 0, which leaves the base fragment with one new entry added
			// after it.
			for (int index = backStackCount - 1; index >= 0; index--) {
				fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(index).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}

			getLogger().leaveBreadcrumb("HomeActivity", "Showing Drawer Fragment [" + name + "]");

			// This commit is queued after the pops, so the new fragment lands on an empty back
			// stack and becomes its only entry.
			fragmentManager.beginTransaction().setReorderingAllowed(true)
					.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
					.add(R.id.fragmentContainer, fragment, name)
					.addToBackStack(name)
					.commit();
		}
	}

	public final void showFragment(Fragment fragment, String name) {
		getLogger().leaveBreadcrumb("HomeActivity", "Showing Fragment [" + name + "]");

		// Replaces the container's fragments and adds no back stack entry, so back does not return
		// to the screen that was replaced.
		fragmentManager.beginTransaction().setReorderingAllowed(true)
				.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
				.replace(R.id.fragmentContainer, fragment, name)
				.commit();
	}

	public boolean isSiblingFragmentActive() {
		// Looks only at the fragment that findFragmentById returns for the container. Four
		// fragment types count as sibling screens, and the toggle button shows a back arrow and
		// acts as back for them.
		final Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
		return fragment != null && (fragment instanceof ChangePasswordFragment || fragment instanceof WebViewFragment
				|| fragment instanceof ListPaymentsFragment || fragment instanceof AddCardFragment);
	}

	public void showUpdateDialog(final boolean forcedUpdate, final boolean hasApkGenius, final String upgradeTitle, List<String> items) {
		final DialogHelper dialogHelper = createDialogHelper();

		// Tries the store app's market URI first. If no activity can handle it, the same package
		// page is opened through its https URL.
		final Runnable openPlayStore = new Runnable() {
			@Override
			public void run() {
				final String packageName = getPackageName();
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(
							new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				}
			}
		};

		// Stores the current time under the preference key that controls showing the update dialog
		final Runnable disableShowUpdateDialog = new Runnable() {
			@Override
			public void run() {
				AppPreferences.getInstance(HomeActivity.this).edit()
						.putLong("disable_show_update_dialog", System.currentTimeMillis()).apply();
			}
		};

		// The same flag is passed to the update button's listener and to the dismiss listener,
		// which links the two.
		final AtomicBoolean clickFlag = new AtomicBoolean(false);


		// Any dialog the helper already holds is dismissed before it is replaced with the update
		// dialog.
		dialogHelper.dismissDialog();
		dialogHelper.dialog = new Dialog(this, R.style.DialogTheme_Update);
		dialogHelper.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogHelper.dialog.setContentView(R.layout.dialog_update);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.update_detail_textview, R.id.text_desc, items);
		((ListView) dialogHelper.dialog.findViewById(R.id.update_lists)).setAdapter(adapter);

		TextView titleLabel = ((TextView) dialogHelper.dialog.findViewById(R.id.title_label));
		if (titleLabel != null) {
			titleLabel.setText(upgradeTitle);
		}

		Button requestUpdate = ((Button) dialogHelper.dialog.findViewById(R.id.request_update));
		if (requestUpdate != null) {
			// When hasApkGenius is true the update button is removed from the layout, but it keeps
			// its click listener.
			requestUpdate.setVisibility(hasApkGenius ? View.GONE : View.VISIBLE);
			requestUpdate.setOnClickListener(new FlagAndRunClickListener(dialogHelper, clickFlag, openPlayStore));
		}

		final ImageButton closeButton = (ImageButton) dialogHelper.dialog.findViewById(R.id.close_button);
		closeButton.setOnClickListener(new CloseDialogClickListener(dialogHelper));
		dialogHelper.dialog.setOnDismissListener(new FlagDismissListener(dialogHelper, clickFlag, disableShowUpdateDialog));

		// A forced update cannot be cancelled with back or an outside touch, and its close button
		// is hidden. INVISIBLE keeps the button's space in the layout.
		if (forcedUpdate) {
			dialogHelper.dialog.setCancelable(false);
			closeButton.setVisibility(View.INVISIBLE);
		} else {
			dialogHelper.dialog.setCancelable(true);
		}

		dialogHelper.dialog.show();
	}
}
