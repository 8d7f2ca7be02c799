/*
 * Starts up the rider app in a fixed order on creation and releases the shared geocoder on
 * termination. onCreate sets the API base URL, installs time zone data once, creates the
 * crash-report client and uncaught-exception handler, and then initializes the session, image
 * pipeline, support chat, service-area loading, typefaces, notifications and push token. Several
 * steps use static flags or null checks so that a repeated run does not redo one-time work.
 * onTerminate shuts down the geocoder's executor and drops its cache under the geocoder's lock.
 */
package com.zalsalia.rider;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.util.Log;

import app.support.ChatSessionSetup;
import chat.SetupException;

import android.util.LruCache;

import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.servicearea.ServiceAreaRegistry;
import com.zalsalia.rider.servicearea.ServiceAreaRegistryFactory;
import com.zalsalia.rider.servicearea.ServiceAreaRegistryInitializer;
import com.zalsalia.torrens.R;
import com.facebook.drawee.view.SimpleDraweeView;

import crash.CrashReporter;
import crash.ReportClient;
import crash.ReportSettings;

import imaging.BitmapDescriptorHelper;
import imaging.ControllerBuilderSupplier;

import java.io.IOException;
import java.util.HashMap;

import app.main.AppServiceLocator;

import pipeline.PipelineConfig;
import pipeline.PipelineFactory;

import reporting.ReportConfiguration;

import app.scheduler.SchedulerHolder;

import setup.ManifestConfigReader;
import setup.TimeZoneSetup;

import app.rider.support.ApiConfig;
import app.rider.support.AppPreferences;
import app.rider.support.CrashReportHandler;
import app.rider.support.ErrorLogger;
import app.rider.support.FontUtils;
import app.rider.support.GeocoderCache;
import app.rider.support.NotificationRegistry;
import app.rider.support.PushTokenRegistrar;
import app.rider.support.TypefaceCache;

import org.joda.time.JodaTimePermission;
import timezone.TimeZones;

import zoneinfo.TimeZoneChangeReceiver;
import zoneinfo.ZoneResourceProvider;

/***
 * The application class of the rider app.
 *
 */
public class TravellerApplication extends AppServiceLocator {

  private static final String LOG_TAG = "TravellerApplication";

  @Override
  public void onCreate() {

    // Taken before super.onCreate so the same logger is used for breadcrumbs and errors throughout
    // startup.
    ErrorLogger m_errorLogger = ErrorLogger.INSTANCE;

    super.onCreate();

    // get user override API host if available, otherwise use the default host
    String defaultTravelerHost =
        AppPreferences.getInstance(this)
            .preferences.getString("traveler_host", "https://traveler.transit.example");
    // Set before any later step runs, so anything those steps trigger sees the preference override
    // rather than the default host.
    ApiConfig.baseUrl = defaultTravelerHost;

    // Time zone data setup, done only once
    if (!TimeZoneSetup.initialized) {
      // Set before the try, so a failed attempt is not retried on a later onCreate; the failure
      // instead ends startup through the RuntimeException below.
      TimeZoneSetup.initialized = true;
      try {
        ZoneResourceProvider zoneProvider = new ZoneResourceProvider(this);
        // The permission check only runs when a security manager is installed; with none, the
        // provider is set directly.
        SecurityManager securityManager = System.getSecurityManager();
        if (securityManager != null) {
          securityManager.checkPermission(new JodaTimePermission("DateTimeZone.setProvider"));
        }
        // The provider is validated before it is installed, so a provider that fails validation
        // never becomes active.
        TimeZones.validateProvider(zoneProvider);
        TimeZones.provider.set(zoneProvider);
      } catch (IOException e) {
        throw new RuntimeException("Could not read ZoneInfoMap. You are probably using Proguard wrong.", e);
      }
      // Registered inside the one-time guard, so only one time zone change receiver is added for
      // the process.
      getApplicationContext()
          .registerReceiver(new TimeZoneChangeReceiver(),
              new IntentFilter("android.intent.action.TIMEZONE_CHANGED"));
    }

    // Bugsnag setup
    ManifestConfigReader configReader = new ManifestConfigReader();
    ReportConfiguration config;
    try {
      // Any failure to read the manifest meta-data, including a missing package entry, is turned
      // into an IllegalStateException that stops startup.
      ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(),
          PackageManager.GET_META_DATA);
      config = configReader.load(ai.metaData,
          null);
    } catch (Exception e) {
      throw new IllegalStateException("Bugsnag is unable to read config from manifest.", e);
    }
    ((ReportSettings) config.settings).releaseStage = "productionMetro";
    // The lock makes creation and the null check atomic, so at most one report client exists; a
    // second start only logs a warning.
    synchronized (CrashReporter.lock) {
      if (CrashReporter.client == null) {
        CrashReporter.client = new ReportClient(this, config);
      } else {
        CrashReporter.getClient().logger.warn("Multiple Bugsnag.start calls detected. Ignoring.");
      }
    }
    ReportClient client = CrashReporter.client;

    //Uncaught exception handler
    Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(
        Thread.getDefaultUncaughtExceptionHandler()));
    m_errorLogger.leaveBreadcrumb(LOG_TAG, "BugLogger Initialized");

    SessionManager.init(this);

    // Image pipeline setup
    if (BitmapDescriptorHelper.initialized) {
      Log.println(Log.WARN, "unknown:" + BitmapDescriptorHelper.class.getSimpleName(),
          "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
    } else {
      BitmapDescriptorHelper.initialized = true;
    }
    Context context = getApplicationContext();
    PipelineConfig.Builder pipelineBuilder = new PipelineConfig.Builder(context, null);
    PipelineConfig pipelineConfig = new PipelineConfig(pipelineBuilder, null);
    PipelineFactory.instance = new PipelineFactory(pipelineConfig);
    SimpleDraweeView.sDraweecontrollerbuildersupplier = new ControllerBuilderSupplier(context);

    HashMap<String, Object> supportConfig = new HashMap<>();
    supportConfig.put("enableLogging", true);
    supportConfig.put("notificationIcon", R.drawable.ic_notification);
    supportConfig.put("enableInAppNotification", true);

    // A SetupException is reported and swallowed, so the app keeps starting without support chat.
    try {
      ChatSessionSetup.install(
          this,
          "YOUR_HELPSHIFT_PLATFORM_ID",
          getString(R.string.helpshift_app_domain),
          supportConfig);
    } catch (SetupException e) {
      m_errorLogger.reportError(LOG_TAG, "Error initializing helpshift.", e);
    }

    // load service area in the background
    ServiceAreaRegistryFactory serviceAreaRegistryFactory =
        (ServiceAreaRegistryFactory) getServiceArea();
    ServiceAreaRegistry serviceAreaRegistry =
        serviceAreaRegistryFactory.getServiceAreaRegistry();

    // When the registry is not yet loaded, its loader is subscribed on the computation scheduler
    // so loading runs off the main thread and the initializer receives the registry.
    if (serviceAreaRegistry.loaded.get()) {
      m_errorLogger.leaveBreadcrumb("h", "Service Area Already Loaded");
    } else {
      m_errorLogger.leaveBreadcrumb("h",
          "Initializing Service Area Registry...");
      serviceAreaRegistry.loader
          .subscribeOn(SchedulerHolder.getComputationScheduler())
          .subscribe(new ServiceAreaRegistryInitializer(serviceAreaRegistry));
    }

    com.facebook.c_2.d(getApplicationContext());

    // Load all bundled typefaces once, falling back to sans serif
    Context typefaceContext = getApplicationContext();
    // The cache is created lazily and filled only while its loaded flag is false, so later runs
    // reuse the typefaces already loaded.
    if (TypefaceCache.instance == null) {
      TypefaceCache.instance = new TypefaceCache();
    }
    if (!TypefaceCache.instance.loaded.get()) {
      TypefaceCache typefaceCache = TypefaceCache.instance;
      for (int font : FontUtils.allFonts()) {
        try {
          Log.d("###Typefaces###", "Adding " + FontUtils.fileName(font));
          Typeface typeface = Typeface.createFromAsset(typefaceContext.getAssets(), FontUtils.fileName(font));
          // putIfAbsent keeps the first typeface stored under a file name, so a name that repeats
          // is loaded but never replaces the earlier entry.
          typefaceCache.typefaces.putIfAbsent(FontUtils.fileName(font), typeface);
        } catch (Exception e) {
          Log.e("###Typefaces###",
              "Could not get typeface '" + FontUtils.fileName(font) + "' because " + e.getMessage());
          // A failed asset is still stored, as sans serif, under its file name; with three fonts
          // and the second missing, the map ends with three entries, the second being sans serif.
          typefaceCache.typefaces.putIfAbsent(FontUtils.fileName(font), Typeface.SANS_SERIF);
        }
      }
      // Set only after every font has been tried, so the map is complete whenever the flag reads
      // true.
      typefaceCache.loaded.set(true);
    }

    NotificationRegistry notificationRegistry = NotificationRegistry.getInstance();
    notificationRegistry.defaultTitle = getString(R.string.app_name);
    // Marked initialized only after the default title has been set.
    notificationRegistry.initialized = true;

    PushTokenRegistrar.registerPushToken(this);
  }

  @Override
  public void onTerminate() {

    ErrorLogger m_errorLogger = ErrorLogger.INSTANCE;

    m_errorLogger.leaveBreadcrumb("TravellerApplication","onTerminate()");

    // Release the geocoder executor and its cache
    GeocoderCache geocoder = GeocoderCache.GEOCODER;
    // All geocoder teardown happens under the geocoder's lock so it cannot interleave with other
    // users of that lock.
    synchronized (geocoder.lock) {
      m_errorLogger.leaveBreadcrumb(GeocoderCache.LOG_TAG,
          "close(): m_executor.isShutdown = " + geocoder.executor.isShutdown());
      if (!geocoder.executor.isShutdown()) {
        // shutdownNow is skipped when the executor is already shut down, so a repeated close does
        // not call it again.
        geocoder.executor.shutdownNow();
      }
      LruCache<String, GeocoderCache.CacheEntry> cache = geocoder.cache;
      if (cache != null) {
        // A size limit of -1 makes LruCache evict every entry before the reference is dropped; the
        // null check skips this once the cache is gone.
        cache.trimToSize(-1);
        geocoder.cache = null;
      }
    }

    // The superclass hook runs last, after the geocoder has been released.
    super.onTerminate();
  }
}
