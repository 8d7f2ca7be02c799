package com.zalsalia.rider.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Follows a redirect of the API with the same method and body, where OkHttp would turn a POST
 * into a GET.
 */
public class RedirectInterceptor implements Interceptor
{
    private static final int MAX_REDIRECTS = 5;

    @Override
    public Response intercept( Chain chain ) throws IOException
    {
        Request request = chain.request();
        Response response = chain.proceed( request );
        for ( int i = 0; i < MAX_REDIRECTS && response.isRedirect(); i++ )
        {
            final String location = response.header( "Location" );
            final HttpUrl target = location == null ? null : request.url().resolve( location );
            if ( target == null )
            {
                break;
            }
            response.close();
            request = request.newBuilder().url( target ).build();
            response = chain.proceed( request );
        }
        return response;
    }
}
