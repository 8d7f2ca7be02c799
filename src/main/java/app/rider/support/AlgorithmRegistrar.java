/*
 * Maps an algorithm name to the class packageName+provider on a Bouncy Castle provider, then
 * returns a new builder holding keys.
 */
package app.rider.support;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class AlgorithmRegistrar {
    public static StringBuilder registerAlgorithm(
            String packageName, String provider, ConfigurableProvider configurableProvider, String algorithms, String keys) {

        configurableProvider.addAlgorithm(algorithms, packageName + provider);
        return new StringBuilder().append(keys);
    }
}
