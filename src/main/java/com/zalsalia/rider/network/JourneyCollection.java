package com.zalsalia.rider.network;

import com.zalsalia.rider.models.Journey;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rider's journeys as the server groups them: those still to come or under way, and past ones.
 */
public class JourneyCollection
{
    @SerializedName( "live" )
    public List< Journey > live;

    @SerializedName( "past" )
    public List< Journey > past;
}
