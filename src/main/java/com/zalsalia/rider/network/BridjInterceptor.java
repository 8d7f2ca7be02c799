package com.zalsalia.rider.network;

import app.rider.support.AppConstants;

import errors.ExpiredTokenException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Names the app in each request, and signs it with the rider's auth token once a session holds
 * one. A refusal of the token (401) comes back as ExpiredTokenException, which the streams turn
 * into the invalid-token dialog.
 */
public class BridjInterceptor implements Interceptor
{
    public static final String AUTHORIZATION = "Authorization";

    @Override
    public Response intercept( Chain chain ) throws IOException
    {
        Request request = chain.request().newBuilder().header( "User-Agent", AppConstants.USER_AGENT ).build();
        final String token = SessionManager.INSTANCE == null ? null : SessionManager.getCurrentAuthToken();
        if ( token != null && !token.isEmpty() && request.header( AUTHORIZATION ) == null )
        {
            request = request.newBuilder().header( AUTHORIZATION, "Token token=" + token ).build();
        }
        final Response response = chain.proceed( request );
        if ( response.code() == 401 && request.header( AUTHORIZATION ) != null )
        {
            response.close();
            throw new ExpiredTokenException( "The auth token was refused" );
        }
        return response;
    }
}
