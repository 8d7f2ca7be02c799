/*
 * Runs TravellerApplication.onCreate() again against a fresh test API server whose address is
 * written into preferences first. It then checks what the start leaves behind: the API base URL
 * from the traveler_host preference, working time zone data, the same crash report client with its
 * release stage, an installed SessionHolder session, three loaded typefaces, notifications set up
 * with the app name as default title, and a service area loaded from the server. Robolectric has
 * already run onCreate once to make the application, so the crash client fetched beforehand must
 * survive this second call.
 */
package com.zalsalia.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import app.rider.support.ApiConfig;
import app.rider.support.AppPreferences;
import app.rider.support.FontUtils;
import app.rider.support.NotificationRegistry;
import app.rider.support.TypefaceCache;
import com.zalsalia.rider.servicearea.ServiceAreaRegistry;
import com.zalsalia.rider.servicearea.ServiceAreaRegistryFactory;
import com.zalsalia.torrens.R;
import crash.CrashReporter;
import crash.ReportClient;
import crash.ReportSettings;
import helpshift.SessionHolder;
import server.TestServers;
import server.TravelerApiServer;

import org.joda.time.DateTimeZone;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application starts whole, as the manifest names it. */
@RunWith(RobolectricTestRunner.class)
public class TravellerApplicationTest {
    @Rule
    public final TestServers.Running api = new TestServers.Running();

    @Test
    public void theStartSetsUpEveryPartAndASecondStartKeepsThem() throws Exception {
        TravellerApplication app = (TravellerApplication) RuntimeEnvironment.getApplication();
        ReportClient firstClient = CrashReporter.getClient();
        // The try block closes the second server when the checks end.
        try (TravelerApiServer moved = TravelerApiServer.start()) {
            // commit() writes before returning, so onCreate reads the new host.
            AppPreferences.getInstance(app).edit().putString("traveler_host", moved.baseUrl()).commit();

            app.onCreate();

            assertEquals(moved.baseUrl(), ApiConfig.baseUrl);
            // An 11-hour offset at this fixed instant shows that the named zone's rules are
            // loaded.
            assertEquals(11 * 3600_000, DateTimeZone.forID("Australia/Sydney").getOffset(1735689600000L));
            assertSame(firstClient, CrashReporter.getClient());
            assertEquals("productionMetro", ((ReportSettings) firstClient.configuration.settings).releaseStage);
            assertTrue(SessionHolder.isInstalled());
            TypefaceCache fonts = TypefaceCache.instance;
            assertTrue(fonts.loaded.get());
            assertEquals(3, fonts.typefaces.size());
            // The bold face must come from a loaded font file, not fall back to the platform sans
            // serif.
            assertNotSame(Typeface.SANS_SERIF, fonts.typefaces.get(FontUtils.fileName(FontUtils.BOLD)));
            NotificationRegistry notifications = NotificationRegistry.getInstance();
            assertTrue(notifications.initialized);
            assertEquals(app.getString(R.string.app_name), notifications.defaultTitle);
            ServiceAreaRegistry area = ((ServiceAreaRegistryFactory) app.getServiceArea()).getServiceAreaRegistry();
            // The service area loads in the background, so the test polls its flag until it is
            // set.
            TestServers.waitFor(area.loaded::get);
        }
    }
}
