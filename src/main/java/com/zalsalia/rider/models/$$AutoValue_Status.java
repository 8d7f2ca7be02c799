/*
 * Holds a single nullable Boolean read from the JSON key "service_available". null, true and false
 * are three distinct values here: equals matches null only with null, and hashCode adds 0 for null
 * and Boolean's own hash otherwise (1231 for true, 1237 for false).
 */
package com.zalsalia.rider.models;

abstract class $$AutoValue_Status extends Status {
    public final Boolean serviceAvailable;

    public $$AutoValue_Status(Boolean serviceAvailable) {
        this.serviceAvailable = serviceAvailable;
    }

    @Override
    @com.google.gson.annotations.SerializedName("service_available")
    public Boolean getServiceAvailable() {
        return serviceAvailable;
    }

    @Override
    public String toString() {
        return "Status{"
                + "serviceAvailable=" + serviceAvailable
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Status) {
            Status that = (Status) o;
            return ((this.serviceAvailable == null) ? (that.getServiceAvailable() == null) : this.serviceAvailable.equals(that.getServiceAvailable()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For a null value the result is 1 * 1000003 ^ 0, which is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (serviceAvailable == null) ? 0 : serviceAvailable.hashCode();
        return h;
    }
}
