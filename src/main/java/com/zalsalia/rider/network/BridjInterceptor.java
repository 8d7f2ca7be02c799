package com.zalsalia.rider.network;

import app.rider.support.AppConstants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Names the app in each request to the API.
 */
public class BridjInterceptor implements Interceptor
{
    @Override
    public Response intercept( Chain chain ) throws IOException
    {
        return chain.proceed( chain.request().newBuilder().header( "User-Agent", AppConstants.USER_AGENT ).build() );
    }
}
