/*
 * Exercises the signed-in home screen: the map, the navigation drawer and its entries, help, terms
 * and privacy, and sign-out. Each test signs in with location allowed, places the rider in the
 * service area, and only then builds HomeActivity, so the first lifecycle pass already sees both.
 * Drawer picks are followed by idling the main looper so fragment transactions commit. Reopening
 * the drawer first waits, with waitWhileTimePasses, until its delayed close has finished. Results
 * are read from fragment tags, view text, the WebView shadow and static fields on SessionHolder.
 */
package com.zalsalia.rider.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServers.waitFor;
import static server.TestServers.waitWhileTimePasses;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.splashscreen.SplashScreenActivity;
import com.zalsalia.torrens.R;

import helpshift.SessionHolder;
import maps.MapDelegate;
import maps.MapHostView;
import mapdelegate.PolygonDelegate;
import server.TestServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A signed-in rider's home: the map where the rider stands with the service area, the drawer with its help and terms, sign out. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void openHome() {
        TestServers.signInWithLocationAllowed();
        // This must run before the activity is built, because the map and the service-area fetch
        // start during setup.
        TestServers.standInTheServiceArea(app);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    @After
    public void closeHome() {
        controller.pause().stop().destroy();
    }

    @Test
    public void theMapCentresOnTheRiderAndDrawsTheServiceArea() {
        Fragment findTrips = home.getSupportFragmentManager().findFragmentByTag("find_trips_fragment");
        // The map sits inside a child fragment of the find-trips fragment, and its delegate
        // records the shapes drawn and the camera position for the test to inspect.
        MapDelegate map = ((MapHostView) findTrips.getChildFragmentManager().findFragmentById(R.id.find_trips_map)).map.delegate;
        // The polygon and the camera move arrive asynchronously and in no fixed order, so both are
        // polled together. The target is compared with LatLng.equals, so it must match these
        // coordinates exactly.
        waitFor(() -> !map.shapes(PolygonDelegate.class).isEmpty()
                && new LatLng(-33.865, 151.10).equals(map.cameraPosition.target));
    }

    @Test
    public void theDrawerListsItsScreensAndOpensThem() {
        home.findViewById(R.id.toggle_drawer_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, home.findViewById(R.id.left_drawer).getVisibility());
        ViewGroup items = home.findViewById(R.id.drawer_fragment_recycler_view);
        // The drawer list holds exactly three rows: index 1 is passes and index 2 is account, the
        // two rows clicked below.
        assertEquals(3, items.getChildCount());
        assertEquals(app.getString(R.string.drawer_btn_passes),
                ((TextView) items.getChildAt(1).findViewById(R.id.drawer_list_item_label)).getText().toString());
        assertEquals("Dee Lo", ((TextView) home.findViewById(R.id.user_name)).getText().toString());

        items.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("passes_list_fragment"));
        // The drawer closes a moment after a pick; the rider opens it again once it has.
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        waitWhileTimePasses(() -> !drawer.isDrawerOpen(GravityCompat.START));

        // The recycler view is looked up again after reopening, because the rows may have been
        // rebound while the drawer was closed.
        home.findViewById(R.id.toggle_drawer_button).performClick();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) home.findViewById(R.id.drawer_fragment_recycler_view)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("account_fragment"));
    }

    @Test
    public void theDrawersHelpAsksTheSupportChatForItsAnswersAndTermsThenPrivacyOpenTheirPages() {
        // shownScreen is static, so it is cleared first in case an earlier test in the same JVM
        // left a value behind.
        SessionHolder.shownScreen = null;
        home.findViewById(R.id.toggle_drawer_button).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.help_button).performClick();
        // The help button records the FAQ screen synchronously, without the looper being idled.
        assertEquals("faqs", SessionHolder.shownScreen);

        // Once the drawer has closed, the action bar's home button opens it too.
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        waitWhileTimePasses(() -> !drawer.isDrawerOpen(GravityCompat.START));
        // Robolectric's clickMenuItem delivers the action bar's home item straight to the
        // activity, which is expected to open the drawer at once.
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        home.findViewById(R.id.terms_conditions_button).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("web_view_fragment"));
        assertEquals(app.getString(R.string.terms), ((TextView) home.findViewById(R.id.title_text_view)).getText().toString());
        // The WebView shadow records the last URL loaded, which is checked against the terms URL
        // string resource.
        assertEquals(app.getString(R.string.web_url_bridj_terms), shadowOf((WebView) home.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Privacy, picked while the terms page shows, takes its place.
        waitWhileTimePasses(() -> !drawer.isDrawerOpen(GravityCompat.START));
        shadowOf(home).clickMenuItem(android.R.id.home);
        home.findViewById(R.id.privacy_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.privacy), ((TextView) home.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals(app.getString(R.string.web_url_bridj_privacy), shadowOf((WebView) home.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void signingOutEndsTheSessionAndGoesBackToTheSplashScreen() {
        // As a rider would, once home has heard about unrated trips: an answer still on its way when
        // the session ends is refused, and home then stops (the sign-out with it) for the
        // invalid-token dialog.
        waitFor(() -> home.presenter.unratedTripsSub.isUnsubscribed());
        home.findViewById(R.id.toggle_drawer_button).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.logout_button).performClick();
        // Sign-out returns to the splash screen asynchronously, so the test polls for the started
        // activity before taking it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SessionManager.isLoggedIn());
    }
}
