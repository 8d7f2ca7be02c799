/*
 * Static helpers that share no state: registering an algorithm on a provider, appending a
 * formatted time, null-checking three app objects, and converting numeric delivery-status and
 * share-destination codes to and from names. shareDestinationName and parseShareDestination are
 * inverses over the codes 1 and 2.
 */
package com.zalsalia.rider.forgotpassword;

import asn1.ASN1ObjectIdentifier;

import checks.NullChecks;

import core.AppDependencies;
import core.AppRegistry;
import core.AppSettings;

import dates.DateUtils;

import java.util.Objects;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class ShareDestinationUtils {
    /**
     * Registers the algorithm first, then returns a new builder that holds only the suffix; none
     * of the registration arguments are written into it.
     */
    public static StringBuilder appendAlgorithm(ConfigurableProvider provider, String name, ASN1ObjectIdentifier classNamePrefix, String cipherName, String suffix) {
        provider.addAlgorithm(name, classNamePrefix, cipherName);
        return new StringBuilder().append(suffix);
    }

    public static void appendFormattedTime(long remaining, StringBuilder sb, String str) {
        sb.append((Object) DateUtils.format(remaining));
        sb.append(str);
    }

    /**
     * The arguments are checked in order, each paired with the name that follows it.
     */
    public static void checkNotNullArguments(AppDependencies dependencies, String dependenciesName, AppRegistry registry, String registryName, AppSettings settings, String settingsName) {
        NullChecks.checkNotNull(dependencies, dependenciesName);
        NullChecks.checkNotNull(registry, registryName);
        NullChecks.checkNotNull(settings, settingsName);
    }

    /**
     * Maps 1, 2 and 3 to DELIVERED, UNDELIVERED and FAILURE. Any other code returns the
     * four-letter string "null", not a null reference.
     */
    public static String deliveryStatusName(int status) {
        if (status == 1) {
            return "DELIVERED";
        }
        if (status == 2) {
            return "UNDELIVERED";
        }
        if (status != 3) {
            return "null";
        }
        return "FAILURE";
    }

    public static String shareDestinationName(int share) {
        if (share == 1) {
            return "facebook";
        }
        if (share != 2) {
            // Codes other than 1 and 2 end in a NullPointerException, because throwing null raises
            // one.
            throw null;
        }
        return "messenger";
    }

    public static int parseShareDestination(String inviteContent) {
        Objects.requireNonNull(inviteContent, "Name is null");
        char index = 65535;
        // The hashCode switch narrows the input to one candidate, and equals confirms the match. A
        // different string with the same hash leaves index at the 65535 sentinel and ends in the
        // IllegalArgumentException. For example, "messenger" sets index 1 and returns 2.
        switch (inviteContent.hashCode()) {
            case -1873978609:
                if (inviteContent.equals("messenger")) {
                    index = 1;
                    break;
                }
                break;
            case 1261309764:
                if (inviteContent.equals("facebook")) {
                    index = 0;
                    break;
                }
                break;
        }
        if (index == 0) {
            return 1;
        }
        if (index == 1) {
            return 2;
        }
        throw new IllegalArgumentException("No enum constant com.facebook.share.model.AppInviteContent.Builder.Destination." + inviteContent);
    }
}
