/*
 * Checks a service-request response after the base validator has unwrapped it. A state equal to
 * "error", in any letter case, becomes a thrown FragmentStateException.
 */
package com.zalsalia.rider.network;

import android.text.TextUtils;
import com.zalsalia.rider.models.ServiceRequests;
import com.google.android.play.core.assetpacks.f0_2;

import errors.FragmentStateException;

final class ServiceRequestResponseValidator
extends ResponseValidator< ServiceRequests >
{
    private static final String BOOKING_FAILED = "Booking Failed";
    
    public ServiceRequestResponseValidator()
    {
    }
    
    @Override
    public ServiceRequests call( ApiResponse< ServiceRequests > r )
    {
        final ServiceRequests serviceRequests = super.call( r );
        if ( "error".equalsIgnoreCase( serviceRequests.getState() ) )
        {
            final String errorMessage = serviceRequests.getErrorMessage();
            // The server's message is used when it is non-empty; a null or empty message falls
            // back to "Booking Failed".
            throw new FragmentStateException( TextUtils.isEmpty( errorMessage ) ? BOOKING_FAILED : errorMessage );
        }
        
        return serviceRequests;
    }
}
