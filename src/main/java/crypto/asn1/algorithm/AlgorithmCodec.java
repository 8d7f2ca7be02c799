package crypto.asn1.algorithm;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Pluggable rules used by AlgorithmBag for its equality fallback and its toString. matches
 * receives the bag itself as t.
 */
public interface AlgorithmCodec
{
    /**
     * Return a flag indicating whether or not two bags are equivalent.
     *
     * @param bag bag to be matched against.
     * @return true if this and bag are equivalent.
     */
    boolean matches(AlgorithmBag t, AlgorithmBag bag);

    /**
     * Return a humanly readable description of the passed in bag.
     *
     * @param bag the bag to describe.
     * @return a description.
     */
    String toText(AlgorithmBag bag);

    /**
     * Lookup an identifier based on the passed in text.
     *
     * @param text a text description.
     * @return the identifier.
     */
    ASN1ObjectIdentifier lookupIdentifier(String text);
}
