package net;

import crypto.asn1.algorithm.AlgorithmBag;
import crypto.asn1.algorithm.AlgorithmCodec;
import crypto.asn1.algorithm.AlgorithmIdentifierSequence;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

/**
 * The standard names of distinguished-name attributes (CN, O, C...), as BouncyCastle's BCStyle
 * reads, writes and compares them.
 */
public final class StandardCodec extends BCStyle implements AlgorithmCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    private StandardCodec() {
    }

    /** The entries of a name written as text, such as "CN=Ann, O=Rider, C=AU". */
    public AlgorithmIdentifierSequence[] parseItems(String text) {
        RDN[] rdns = fromString(text);
        AlgorithmIdentifierSequence[] items = new AlgorithmIdentifierSequence[rdns.length];
        for (int i = 0; i != rdns.length; i++) {
            items[i] = AlgorithmIdentifierSequence.getInstance(rdns[i].toASN1Primitive());
        }
        return items;
    }

    @Override
    public boolean matches(AlgorithmBag name, AlgorithmBag other) {
        return areEqual(X500Name.getInstance(name.toASN1Primitive()), X500Name.getInstance(other.toASN1Primitive()));
    }

    @Override
    public String toText(AlgorithmBag name) {
        return toString(X500Name.getInstance(name.toASN1Primitive()));
    }

    @Override
    public ASN1ObjectIdentifier lookupIdentifier(String text) {
        return attrNameToOID(text);
    }

    /** The hash of an attribute value, the same for values that compare equal. */
    public int hashOf(ASN1Encodable value) {
        return IETFUtils.canonicalize(IETFUtils.valueToString(value)).hashCode();
    }
}
