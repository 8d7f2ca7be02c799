/*
 * Runs the support chat's event tasks directly against one WebChatDependencies built over
 * in-memory user, session, storage, download (l0_2) and SDK-data objects, then checks the state
 * each task leaves there. Tasks that reach the chat screen go through deps.viewRef, a weak
 * reference, so swapping it between runs decides whether they act; BackPressCallback is instead
 * tied to a ChatFragment whose activity field is set by hand.
 */
package webchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.google.android.play.core.assetpacks.l0_2;
import com.helpshift.activities.HSMainActivity;

import config.LocalStorage;
import sdkdata.GenericDataManager;
import session.SessionCache;
import storage.UserManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The support chat's web-chat events, each run as the chat's bridge runs it, and its back press. */
@RunWith(RobolectricTestRunner.class)
public class WebChatTasksTest {
    private final UserManager user = new UserManager();
    private final LocalStorage storage = new LocalStorage();
    private final l0_2 downloads = new l0_2();
    private final GenericDataManager sdkData = new GenericDataManager();
    private final WebChatDependencies deps = new WebChatDependencies(user, new SessionCache(), storage, downloads, sdkData);

    @Test
    public void localStorageTakesNewKeysOverTheOldDropsNamedOnesAndIgnoresWhatIsNotJson() throws Exception {
        new PickupScreen(deps, "{\"a\":1,\"b\":2}").run();
        // The second object overwrites b and adds c while keeping a, and text that is not JSON
        // leaves the stored object as it was.
        new PickupScreen(deps, "{\"b\":3,\"c\":4}").run();
        new PickupScreen(deps, "not json").run();
        assertEquals(new JSONObject("{\"a\":1,\"b\":3,\"c\":4}").toString(), storage.dataStore.getLocalStorageData());

        // Keys come only from the "data" array: a missing key such as z is skipped, and an object
        // under "keys" removes nothing, so b survives.
        new LocalStorageKeyRemover(deps, "{\"data\":[\"a\",\"z\"]}").run();
        new LocalStorageKeyRemover(deps, "{\"keys\":[\"b\"]}").run();
        assertEquals(new JSONObject("{\"b\":3,\"c\":4}").toString(), storage.dataStore.getLocalStorageData());

        // The raw string is stored as given under webchat, without parsing.
        new AppDependencies(deps, "raw").run();
        assertEquals("raw", storage.dataStore.preferences.get("webchat"));
    }

    @Test
    public void theUsersFlagsSyncAnonymousDataAndTheSdkDataFollowTheirEvents() {
        new ChatIconFlagHandler(deps, "{\"issueExists\":true}").run();
        assertTrue(user.flags.get("show_chat_icon_in_helpcenter"));
        new ChatIconFlagHandler(deps, "{}").run();
        new ChatIconFlagHandler(deps, "broken").run();
        // An object without issueExists and a non-JSON string together leave the flag false.
        assertFalse(user.flags.get("show_chat_icon_in_helpcenter"));

        new SyncEnabler(deps).run();
        assertTrue(user.syncEnabled);
        user.dataStore.putString("anon_user_id_map", "{\"x\":1}");
        new AnonUserClearer(deps).run();
        assertNull(user.dataStore.preferences.get("anon_user_id_map"));
        // Clearing anonymous data removes the id map and resets the data to an empty JSON object.
        assertEquals("{}", user.dataStore.preferences.get("anon_user_data"));

        new GenericDataParser(deps, "{\"anon_user_id\":\"u-7\",\"network_headers\":{\"h\":\"v\"}}").run();
        assertEquals("u-7", sdkData.anonUserId);
        assertEquals("{\"h\":\"v\"}", sdkData.networkHeaders);
        // Only the fields present are taken; network_headers is kept as JSON text and the absent
        // polling route becomes an empty string.
        assertEquals("", sdkData.pollingRoute);

        downloads.files.put("chat.js", new byte[1]);
        new ChatDeps_ClearAssetsTask(deps).run();
        assertTrue(downloads.files.isEmpty());
    }

    @Test
    public void viewEventsReachTheChatScreenWhileItIsHeld() {
        List<String> calls = new ArrayList<>();
        WebChatView screen = new WebChatView() {
            public void dismiss() { calls.add("dismiss"); }
            public void finishChat() { calls.add("finish"); }
            public void refresh() { calls.add("refresh"); }
            public void attachView(WebView view) { calls.add("attach"); }
            public void handleEvent(String event) { calls.add(event); }
        };
        deps.viewRef = new WeakReference<>(screen);
        new ChatDismisser(deps).run();
        new ChatFinisher(deps).run();
        new ChatRefresher(deps).run();
        // A null view still reaches attachView, recorded as attach.
        new MapMarkerFactory(deps, null).run();
        new PickupActions(deps, "opened").run();
        assertEquals(List.of("dismiss", "finish", "refresh", "attach", "opened"), calls);

        deps.viewRef = new WeakReference<>(null);
        new ChatDismisser(deps).run();
        // With the reference cleared the task does nothing and does not throw.
        assertEquals(5, calls.size());

        ChatFragment fragment = new ChatFragment();
        // With no activity set, the callback must not fail.
        new BackPressCallback(fragment).onReceiveValue("false");
        HSMainActivity chat = Robolectric.buildActivity(HSMainActivity.class).setup().get();
        fragment.activity = chat;
        new BackPressCallback(fragment).onReceiveValue("TRUE");
        // "TRUE" leaves the chat open, while null finishes it below.
        assertFalse(chat.isFinishing());
        new BackPressCallback(fragment).onReceiveValue(null);
        assertTrue(chat.isFinishing());
    }
}
