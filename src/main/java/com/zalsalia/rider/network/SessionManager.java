/*
 * Static facade over a single Session. init() creates it once under the class lock, and every
 * other public method fetches it through getInstance() and delegates to it.
 */
package com.zalsalia.rider.network;

import android.content.Context;

import com.zalsalia.rider.models.User;
import com.google.android.gms.maps.model.LatLng;

import app.rider.support.ErrorLogger;

import rx.Completable;
import rx.Observable;

import errors.FragmentStateException;

/**
 * Holds a singleton {@link Session} instance.
 */
public class SessionManager
{
    /**
     * Public and non-final, so it can be read or assigned without the lock that init() and
     * getInstance() take.
     */
    public static Session INSTANCE;

    private static final String LOG_TAG = "SessionManager";

    public static Completable clearUserData( Context context )
    {
        return getInstance().clearUserData( context );
    }

    public static String getCurrentAuthToken()
    {
        return getInstance().getCurrentAuthToken();
    }

    /**
     * Throws FragmentStateException instead of creating a Session, since creating one needs the
     * Context that only init() receives.
     */
    public static Session getInstance()
    {
        synchronized ( SessionManager.class )
        {
            if ( INSTANCE == null )
            {
                throw new FragmentStateException( "You must call SessionManager.init() before any other methods" );
            }
            else
            {
                return INSTANCE;
            }
        }
    }

    public static String getReferralCode()
    {
        return getInstance().getReferralCode();
    }

    public static String getUserEmail()
    {
        return getInstance().getUserEmail();
    }

    public static String getUserFirstName()
    {
        return getInstance().getUserFirstName();
    }

    public static String getUserFullName()
    {
        return getInstance().getUserFullName();
    }

    public static String getUserId()
    {
        return getInstance().getUserId();
    }

    /**
     * Repeat calls keep the first Session and ignore the new Context. The breadcrumb is logged on
     * every call, outside the lock.
     */
    public static void init( Context context )
    {
        ErrorLogger.INSTANCE.leaveBreadcrumb( LOG_TAG, "init()" );
        synchronized ( SessionManager.class )
        {
            if ( INSTANCE == null )
            {
                INSTANCE = new Session( context );
            }
        }
    }

    public static boolean isLoggedIn()
    {
        return getInstance().isLoggedIn();
    }

    public static void saveUserData( User user )
    {
        getInstance().saveUserData( user );
    }

    /**
     * Delegates to performSignOut(), so both the server sign-out and the local clear run.
     */
    public static Completable signOut( Context context )
    {
        return getInstance().performSignOut( context );
    }

    public static Observable<User> validate(Context context, LatLng myLatLng)
    {
        return getInstance().validate( context, myLatLng );
    }

    private SessionManager()
    {
    }


}
