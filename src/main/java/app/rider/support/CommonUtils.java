/*
 * Static helpers with no shared state: building passenger lists, fetching an IntEnums value table,
 * hex formatting, registering a provider algorithm and mapping platform codes to names.
 */
package app.rider.support;

import com.zalsalia.rider.models.Passenger;

import enums.IntEnums;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class CommonUtils {

    /**
     * Returns a new list of numPassengers adult passengers; zero or a negative count gives an
     * empty list.
     */
    public static List<Passenger> createPassengers(int numPassengers) {

        final List<Passenger> passengers = new ArrayList<>();
        for (int i = 0; i < numPassengers; i++) {
            passengers.add(Passenger.create("adult"));
        }

        return passengers;
    }

    public static int[] enumValues() {
        return IntEnums.values(8);
    }

    public static void appendHex(final int num, final StringBuilder builder, final String description) {
        // Appends num in lowercase hex without leading zeros, then description; for example 255
        // with " px" appends "ff px".
        builder.append(Integer.toHexString(num) + description);
    }

    public static void registerProvider(final String rsa, final String signature, final ConfigurableProvider provider, final String type,
            final ASN1ObjectIdentifier oid) {
        // The algorithm name registered is rsa and signature joined with no separator.
        provider.addAlgorithm(type, oid, rsa + signature);
    }

    /**
     * Codes 1 and 2 map to names; any other code reaches throw null, which throws a
     * NullPointerException.
     */
    public static String platformName(final int platform) {
        switch (platform) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "ANDROID";
        }
        throw null;
    }

    public static String platformNameOrNull(final int platform) {
        switch (platform) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "ANDROID";
        }
        // Unmatched codes yield the four-letter string "null", not a null reference.
        return "null";
    }
}
