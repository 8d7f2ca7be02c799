/*
 * Holds the signed-in rider's state for the app. The constructor rebuilds a User from stored
 * preferences, decrypting the auth token when it is flagged as encrypted, and the public methods
 * read, replace, validate or wipe that user. validate() pairs a server lockout check with session
 * validation. Session validation refreshes the user from the server, waits for autocomplete
 * history to load, syncs the saved card when its fingerprint changed and then persists the result.
 * Sign-out calls the server and then resets the local stores listed in clearUserData(). Two atomic
 * flags cache the lockout and validation outcomes until clearUserData() resets them.
 */
package com.zalsalia.rider.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalsalia.rider.autocomplete.history.AutocompleteHistory;
import com.zalsalia.rider.autocomplete.history.HistoryComponentImpl;
import com.zalsalia.rider.models.User;
import com.zalsalia.rider.models.creditCard.CreditCard;
import com.zalsalia.rider.savedlocations.SavedLocationRepository;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.play.core.assetpacks.f0_2;

import app.rider.support.Analytics;
import app.rider.support.AppPreferences;
import app.rider.support.CryptoUtil;
import app.rider.support.ErrorLogger;

import rx.Completable;
import rx.Observable;

import errors.InvalidAppVersionException;
import errors.UnauthorizedException;

import app.model.constants.SettingsManager;
import app.model.constants.SettingsProvider;

import app.main.AppServiceLocator;
import app.trip.rx.ErrorFilterOperator;

import journey.JourneyStore;

import helpshift.SessionHolder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import crash.CrashReporter;

import notifications.NotificationHelper;

public class Session
{
    private static final String LOG_TAG = "Session";
    
    /**
     * Autocomplete history that validation loads and that clearUserData() empties.
     */
    private final AutocompleteHistory m_autocompleteHistory;
    
    /**
     * Public and mutable. It is replaced by saveUserData() and, with a freshly built User, by
     * clearUserData(), so readers see whichever user was assigned last.
     */
    public User m_currentUser;
    
    public SettingsManager m_configManager;
    
    /**
     * Holds the last lockout value received from the server. It is atomic because it is written
     * inside Rx callbacks and reset by clearUserData().
     */
    private final AtomicBoolean m_isAppVersionValid = new AtomicBoolean( false );
    /**
     * Set only after a validated user has been saved, so later validations return m_currentUser
     * instead of calling the server.
     */
    private final AtomicBoolean m_isValidated = new AtomicBoolean( false );
    private final JourneyStore m_journeyStore;
    private final AppPreferences m_preferences;
    private final SavedLocationRepository m_savedLocationManager;
    
    public Session( Context context )
    {
        AppServiceLocator instance = AppServiceLocator.instance;
        
        // Must run before m_configManager.init() below, because this injector call is the only
        // place the field is assigned.
        Session_MembersInjector.injectM_configManager( this, ( (SettingsProvider) instance.getSettings() ).provider.get() );
        
        this.m_savedLocationManager = instance.getSavedLocations().getRepository();
        
        this.m_journeyStore = instance.getJourneyComponent().getJourneyStore();
        
        this.m_autocompleteHistory = ( (HistoryComponentImpl) instance.getAutocompleteHistory() ).getHistory();
        
        m_preferences = AppPreferences.getInstance( context );
        
        m_configManager.init( context );
        
        final User.UserBuilder builder = User.builder();
        // Keeps this empty value if decryption throws, so the built user then carries an empty
        // token.
        String authToken = "";
        
        // The stored auth token may be encrypted
        if ( !m_preferences.loadIsEncrypted() )
        {
            authToken = m_preferences.loadAuthToken();
        }
        else
        {
            String secuAuthToken = m_preferences.loadAuthToken();
            CryptoUtil secu = new CryptoUtil();
            try
            {
                authToken = secu.decrypt( "ENCRYPTION_KEY_PLACEHOLDER", secuAuthToken );
            }
            catch ( Exception e )
            {
                // The exception is only logged, and construction continues with the empty token.
                Log.e( "###Preferences###", e.getMessage(), e );
            }
        }
        builder.setAuthToken( authToken );
        
        // Email and username are both filled from the stored user name.
        builder.setFirstName( m_preferences.loadUserFirstName() )
            .setLastName( m_preferences.loadUserLastName() )
            .setReferralCode( m_preferences.loadReferralCode() )
            .setId( m_preferences.loadTravellerId() )
            .setStripeCardSha( m_preferences.loadStripeCardSha() )
            .setStripePublishableKey( m_preferences.getStripePublishableKey() )
            .setEmail( m_preferences.getUserName() )
            .setUsername( m_preferences.getUserName() );
        
        m_currentUser = builder.build();
    }
    
    /**
     * Sends the user's id, email and full name to the support SDK session. saveUserData() calls
     * this on each save.
     */
    private void loginWithHelpshift()
    {
        HashMap< String, String > userConfig = new HashMap<>();
        userConfig.put( "userId", m_currentUser.getId() );
        userConfig.put( "userEmail", m_currentUser.getEmail() );
        userConfig.put( "userName", m_currentUser.getFullName() );
        
        SessionHolder.login( userConfig );
    }
    
    private Completable signOut( String authToken )
    {
        // Failures are tracked and then swallowed by onErrorComplete(), so the returned
        // Completable completes even when the server call fails. The request is subscribed on the
        // IO scheduler.
        return RestClient.INSTANCE.signOut( authToken ).doOnCompleted( new Action0()
            {
                public void call()
                {
                    ErrorLogger.INSTANCE.leaveBreadcrumb( LOG_TAG, "Sign Out Success" );
                    Session.this.trackSignOutSuccess();
                }
            } ).doOnError( new Action1< Throwable >()
            {
                public void call( Throwable throwable )
                {
                    ErrorLogger.INSTANCE.leaveBreadcrumb( LOG_TAG, "Sign Out Failed" );
                    throwable.getMessage();
                    Session.this.trackSignOutError( throwable );
                }
            } ).onErrorComplete().subscribeOn( Schedulers.io() );
    }
    
    private void trackClearUserDataError( Throwable error )
    {
        final Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
        event.name( "mobile:warn:session:clear-user-data-error" );
        // Records the exception's simple class name and message alongside the event name.
        event.addProperty( "context", error.getClass().getSimpleName() );
        event.addProperty( "error", error.getMessage() );
        Analytics.INSTANCE.log( Analytics.INSTANCE.event( event ) );
    }
    
    private void trackClearUserDataSuccess()
    {
        final Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
        event.name( "mobile:info:session:clear-user-data-success" );
        Analytics.INSTANCE.log( Analytics.INSTANCE.event( event ) );
    }
    
    private void trackSignOutError( Throwable error )
    {
        final Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
        event.name( "mobile:warn:session:sign-out-error" );
        event.addProperty( "context", error.getClass().getSimpleName() );
        event.addProperty( "error", error.getMessage() );
        Analytics.INSTANCE.log( Analytics.INSTANCE.event( event ) );
    }
    
    private void trackSignOutSuccess()
    {
        final Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
        event.name( "mobile:info:session:sign-out-success" );
        Analytics.INSTANCE.log( Analytics.INSTANCE.event( event ) );
    }
    
    private Observable< Boolean > validateAppVersion()
    {
        // Once the flag is true, the server is not asked again and true is emitted directly.
        if ( m_isAppVersionValid.get() )
        {
            ErrorLogger.INSTANCE.leaveBreadcrumb( LOG_TAG, "Current app version already validated" );
            return Observable.just( true );
        }
        else
        {
            ErrorLogger.INSTANCE.leaveBreadcrumb( LOG_TAG, "Validating current app version..." );
            return RestClient.INSTANCE.lockout().doOnNext( new Action1< Boolean >()
                {
                    public void call( Boolean lockedOut )
                    {
                        ErrorLogger.INSTANCE.leaveBreadcrumb( LOG_TAG, "Is Locked Out? " + lockedOut );
                        // Stores the emitted lockout value, which decides whether the next call
                        // takes the cached branch above.
                        Session.this.m_isAppVersionValid.set( lockedOut );
                    }
                } );
        }
    }
    
    /**
    * Validate current session
    */
    private Observable<User> validateSession(final Context context, LatLng myLatLng)
    {
        ErrorLogger.INSTANCE.leaveBreadcrumb( LOG_TAG, "Attempting to validate current session..." );
        // Both early returns emit the in-memory user without a network call: the first when
        // already validated, the second when no auth token is held.
        if ( m_isValidated.get() )
        {
            ErrorLogger.INSTANCE.leaveBreadcrumb( LOG_TAG, "Session Already Validated" );
            return Observable.just( m_currentUser );
        }
        else if ( !m_currentUser.hasAuthToken() )
        {
            ErrorLogger.INSTANCE.leaveBreadcrumb( LOG_TAG, "Cannot Validate Session Until User is Logged In" );
            return Observable.just( m_currentUser );
        }
        else
        {
            // Settings are refreshed before the session update request is built.
            m_configManager.fetch( context );
            return RestClient.INSTANCE.updateSessionInfo( UpdateSessionInfoPayload.newInstance( context, myLatLng ) ).doOnNext(new Action1<User>() {
                @Override
                public void call(User user) {
                    // A user without app access ends the stream with an UnauthorizedException
                    // carrying a localized message, so no later step runs for that user.
                    if(!user.hasAppAccess()) {
                        throw new UnauthorizedException(context.getString(R.string.now_allowed_to_use_app));
                    }
                }
            }).publish( new Func1< Observable< User >, Observable< User > >()
                {
                    public Observable< User > call( Observable< User > user )
                    {
                        // publish() shares the single server response, and the user is only passed
                        // on after the autocomplete history load completes.
                        return Completable.concat( m_autocompleteHistory.load() ).andThen( user );
                    }
                } ).flatMap( new Func1< User, Observable< User > >()
                {
                    public Observable< User > call( final User user )
                    {
                        final String currentCardSha = Session.this.m_currentUser.getStripeCardSha();
                        final String newCardSha = user.getStripeCardSha();
                        // Payment info is fetched only when the server reports a non-empty card
                        // fingerprint that differs from the stored one. For example, stored "a1"
                        // and new "b2" fetches and saves the card, while a new "" or "a1" skips
                        // the request.
                        final boolean requiresUpdate = !TextUtils.isEmpty( newCardSha ) && !newCardSha.equals( currentCardSha );
                        if ( requiresUpdate )
                        {
                            return RestClient.INSTANCE.getPaymentInfo().map( new Func1< CreditCard, User >()
                                {
                                    public User call( CreditCard card )
                                    {
                                        Session.this.m_preferences.saveCreditCard( card );
                                        return user;
                                    }
                                } );
                        }
                        else
                        {
                            return Observable.just( user );
                        }
                    }
                } ).observeOn( Schedulers.computation() ).doOnNext( new Action1< User >()
                {
                    public void call( User user )
                    {
                        // Runs on the computation scheduler chosen just above. The flag is set
                        // after the save, so the cached branch never returns a user that was not
                        // persisted.
                        Session.this.saveUserData( user );
                        Session.this.m_isValidated.set( true );
                    }
                } ).lift( new ErrorFilterOperator< User >( new Action1< Throwable >()
                    {
                        public void call( Throwable error )
                        {
                            // Errors reaching the filter operator are recorded as a breadcrumb
                            // with their message.
                            ErrorLogger.INSTANCE.leaveBreadcrumb( Session.LOG_TAG, "Failed to validate session! " + error.getMessage(), error );
                        }
                    } ) );
        }
    }
    
    /**
     * Returns a lazy Completable: nothing is reset until it is subscribed, and the action then
     * runs on the computation scheduler.
     */
    public Completable clearUserData( final Context context )
    {
        return Completable.fromAction( new Action0()
            {
                public void call()
                {
                    ErrorLogger.INSTANCE.leaveBreadcrumb( LOG_TAG, "Clearing user data..." );
                    // Clearing both flags makes the next validate() query the lockout endpoint and
                    // the session endpoint again.
                    m_isValidated.set( false );
                    m_isAppVersionValid.set( false );
                    m_journeyStore.latestJourney.set( null );
                    m_savedLocationManager.cache.clear();
                    m_autocompleteHistory.clear();
                    Analytics.INSTANCE.clearIdentity();
                    new NotificationHelper( context ).notificationManager.cancelAll();
                    m_configManager.clear( context );
                    m_preferences.edit().putString( "stripe_publishable_Key", "" ).apply();
                    m_preferences.saveAuthToken( "" );
                    m_preferences.edit().putBoolean( "IsLoggedIn", false ).apply();
                    m_preferences.saveStripeToken( null );
                    m_preferences.edit().putString( "referral_code", "" ).apply();
                    m_preferences.edit().putString( "cc_info", null ).apply();
                    m_preferences.edit().putString( "cc_strip_sha1", null ).apply();
                    m_preferences.edit().putBoolean( "has_cc", false ).apply();
                    // The in-memory user becomes a freshly built User with no values loaded from
                    // preferences.
                    m_currentUser = User.builder().build();
                    SessionHolder.logout();
                }
            } ).doOnCompleted( new Action0()
            {
                public void call()
                {
                    ErrorLogger.INSTANCE.leaveBreadcrumb( LOG_TAG, "Clear User Data Finished" );
                    Session.this.trackClearUserDataSuccess();
                }
            } ).doOnError( new Action1< Throwable >()
                {
                    // An exception from the reset action is tracked and then swallowed by
                    // onErrorComplete(), so callers see completion even after a partial clear.
                    public void call( Throwable throwable )
                    {
                        ErrorLogger.INSTANCE.leaveBreadcrumb( LOG_TAG, "Clear User Data Failed" );
                        throwable.getMessage();
                        Session.this.trackClearUserDataError( throwable );
                    }
                } ).onErrorComplete().subscribeOn( Schedulers.computation() );
    }
    
    public String getCurrentAuthToken()
    {
        return m_currentUser.getAuthToken();
    }
    
    public String getReferralCode()
    {
        return m_currentUser.getReferralCode();
    }
    
    public String getUserEmail()
    {
        return m_currentUser.getEmail();
    }
    
    public String getUserFirstName()
    {
        return m_currentUser.getFirstName();
    }
    
    public String getUserFullName()
    {
        return m_currentUser.getFullName();
    }
    
    public String getUserId()
    {
        return m_currentUser.getId();
    }
    
    public boolean isLoggedIn()
    {
        return m_currentUser.hasAuthToken();
    }
    
    public Completable performSignOut( Context context )
    {
        // The token is read when this method is called, before clearUserData() replaces the user.
        // concat starts the local clear only after the server sign-out finishes, and because
        // signOut() swallows errors the clear also runs after a failed request.
        return Completable.concat( signOut( getCurrentAuthToken() ), clearUserData( context ) );
    }
    
    public void saveUserData( User user )
    {
        ErrorLogger.INSTANCE.leaveBreadcrumb( LOG_TAG, "saveUserData()" );
        // The new user replaces the current one before it is persisted, so the getters return it
        // at once.
        m_currentUser = user;
        m_preferences.saveUserInfo( user );
        
        final boolean loggedIn = m_currentUser.hasAuthToken();
        CrashReporter.getInstance().addMetadata( "User", "isLoggedIn", loggedIn );
        // Crash reports receive the user's identity only while an auth token is held; the
        // logged-in flag is recorded either way.
        if ( loggedIn )
        {
            CrashReporter.getInstance().setUser( m_currentUser.getId(), m_currentUser.getEmail(), m_currentUser.getFullName() );
        }
        
        loginWithHelpshift();
    }
    
    public Observable<User> validate(Context context, LatLng myLatLng)
    {
        // zip pairs one value from each source. A true lockout value becomes an
        // InvalidAppVersionException with a localized message; otherwise the validated user is
        // emitted.
        return Observable.zip( validateAppVersion(), validateSession( context, myLatLng ), new Func2< Boolean, User, User >()
            {
                public User call( Boolean lockedOut, User user )
                {
                    if ( lockedOut )
                    {
                        throw new InvalidAppVersionException( context.getString( R.string.invalid_app_version_detected ) );
                    }
                    else
                    {
                        return user;
                    }
                }
            } );
    }
}
