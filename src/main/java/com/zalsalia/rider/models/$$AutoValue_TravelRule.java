/*
 * Pairs an optional zone id with an optional list of connected location ids, read from "zone_id"
 * and "connected_location_ids". Neither field is checked, so both may be null, and equals and
 * hashCode give each a null-aware branch. Instances compare by content.
 */
package com.zalsalia.rider.models;

import java.util.List;

abstract class $$AutoValue_TravelRule extends TravelRule {
    public final Integer zoneId;
    public final List<String> connectedLocationIds;

    /**
     * There are no null checks: an absent zone or list is stored as null.
     */
    public $$AutoValue_TravelRule(Integer zoneId, List<String> connectedLocationIds) {
        this.zoneId = zoneId;
        this.connectedLocationIds = connectedLocationIds;
    }

    @Override
    @com.google.gson.annotations.SerializedName("zone_id")
    public Integer getZoneId() {
        return zoneId;
    }

    @Override
    @com.google.gson.annotations.SerializedName("connected_location_ids")
    public List<String> getConnectedLocationIds() {
        return connectedLocationIds;
    }

    @Override
    public String toString() {
        return "TravelRule{"
                + "zoneId=" + zoneId + ", "
                + "connectedLocationIds=" + connectedLocationIds
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TravelRule) {
            TravelRule that = (TravelRule) o;
            // zoneId is an Integer compared with equals, so zones match by value rather than by
            // identity, and null matches only null.
            return ((this.zoneId == null) ? (that.getZoneId() == null) : this.zoneId.equals(that.getZoneId()))
                    && ((this.connectedLocationIds == null) ? (that.getConnectedLocationIds() == null) : this.connectedLocationIds.equals(that.getConnectedLocationIds()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // An Integer's hash is its value, so zone 7 makes h equal 1000003 ^ 7 = 1000004 after the
        // first multiply.
        int h = 1;
        h *= 1000003;
        h ^= (zoneId == null) ? 0 : zoneId.hashCode();
        h *= 1000003;
        h ^= (connectedLocationIds == null) ? 0 : connectedLocationIds.hashCode();
        return h;
    }
}
