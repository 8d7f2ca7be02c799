package com.zalsalia.rider.network;

import errors.ApiException;

import rx.functions.Func1;

/**
 * Unwraps a server response: its data when the request went through, else an ApiException with
 * the server's error messages.
 */
public class ResponseValidator< T > implements Func1< ApiResponse< T >, T >
{
    @Override
    public T call( ApiResponse< T > response )
    {
        if ( !response.wasSuccessful() )
        {
            throw new ApiException( response.getErrorMessage() );
        }
        return response.data;
    }
}
