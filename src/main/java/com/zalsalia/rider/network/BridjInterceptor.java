package com.zalsalia.rider.network;

import app.rider.support.AppConstants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Names the app in each request, and signs it with the rider's auth token once a session holds
 * one.
 */
public class BridjInterceptor implements Interceptor
{
    public static final String AUTHORIZATION = "Authorization";

    @Override
    public Response intercept( Chain chain ) throws IOException
    {
        final Request request = chain.request().newBuilder().header( "User-Agent", AppConstants.USER_AGENT ).build();
        final String token = SessionManager.INSTANCE == null ? null : SessionManager.getCurrentAuthToken();
        if ( token == null || token.isEmpty() || request.header( AUTHORIZATION ) != null )
        {
            return chain.proceed( request );
        }
        return chain.proceed( request.newBuilder().header( AUTHORIZATION, "Token token=" + token ).build() );
    }
}
