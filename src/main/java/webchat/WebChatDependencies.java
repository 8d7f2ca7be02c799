/*
 * Bundles the collaborators that the web chat Runnables read when they run.
 */
package webchat;

import com.google.android.play.core.assetpacks.l0_2;

import java.lang.ref.WeakReference;

import session.SessionCache;
import config.LocalStorage;
import storage.UserManager;
import sdkdata.GenericDataManager;

public class WebChatDependencies {
    public final SessionCache cache;
    public final UserManager userManager;
    public final LocalStorage localStorage;
    public final l0_2 assetPackManager;
    public final GenericDataManager genericData;
    /**
     * The constructor does not set this field, so it must be assigned before any view task runs,
     * because those tasks call get() on it directly. Once the view is collected, get() returns
     * null and those tasks do nothing.
     */
    public WeakReference<WebChatView> viewRef;

    public WebChatDependencies(UserManager userManager, SessionCache cache, LocalStorage localStorage, l0_2 clientDownloadManager, GenericDataManager sdkDataManager) {
        this.cache = cache;
        this.userManager = userManager;
        this.localStorage = localStorage;
        this.assetPackManager = clientDownloadManager;
        this.genericData = sdkDataManager;
    }
}
