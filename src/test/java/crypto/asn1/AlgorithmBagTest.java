/*
 * Exercises the distinguished-name class AlgorithmBag through Bouncy Castle's ASN.1 parser. The
 * tests cover a DER round trip, equality and hashing across case and spacing, and multi-valued
 * entries. They also check how PrimitiveBinary keeps and hands out its byte array.
 */
package crypto.asn1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import crypto.asn1.algorithm.AlgorithmBag;
import crypto.asn1.algorithm.AlgorithmIdentifierSequence;
import crypto.asn1.tagged.PrimitiveBinary;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.junit.Test;

/** Distinguished names: written as text, encoded in DER, decoded and compared. */
public class AlgorithmBagTest {
    @Test
    public void aNameIsEncodedAndDecodedBackTheSame() throws Exception {
        AlgorithmBag name = new AlgorithmBag("CN=Ann Lee, O=Rider, C=AU");
        byte[] der = name.getEncoded();
        // ASN1Primitive.fromByteArray parses the DER and getInstance rebuilds the name from that
        // structure, so equal output proves encoding and decoding agree.
        AlgorithmBag decoded = AlgorithmBag.getInstance(ASN1Primitive.fromByteArray(der));
        assertEquals(name, decoded);
        assertArrayEquals(der, decoded.getEncoded());
        // The text form drops the spaces after commas. The first entry's attribute type is the CN
        // identifier, which shows the written order is kept.
        assertEquals("CN=Ann Lee,O=Rider,C=AU", decoded.toString());
        assertEquals(BCStyle.CN, decoded.copyItems()[0].getFirst().algorithm);
    }

    @Test
    public void namesCompareAsTheStandardSaysAndHashAlike() {
        AlgorithmBag name = new AlgorithmBag("CN=Ann Lee,O=Rider,C=AU");
        // This differs in letter case and has two spaces inside "ann  lee", yet must still be
        // equal and hash the same, or a hash map keyed by names would split them.
        AlgorithmBag sameInOtherCase = new AlgorithmBag("cn=ann  lee, o=RIDER, c=au");
        assertTrue(name.equals(sameInOtherCase));
        assertEquals(name.hashCode(), sameInOtherCase.hashCode());
        assertFalse(name.equals(new AlgorithmBag("CN=Bob,O=Rider,C=AU")));
        assertFalse(name.equals("CN=Ann Lee,O=Rider,C=AU"));
        assertNull(AlgorithmBag.getInstance(null));
    }

    @Test
    public void multiValuedEntriesKeepEachValue() {
        // "+" joins two attributes into one entry, so the first entry holds CN and UID, and both
        // size and getItems count two.
        AlgorithmIdentifierSequence entry = new AlgorithmBag("CN=Ann+UID=7,C=AU").copyItems()[0];
        assertEquals(2, entry.size());
        assertEquals(2, entry.getItems().length);
    }

    @Test
    public void binaryParametersHandOutCopies() {
        byte[] key = {1, 2, 3};
        PrimitiveBinary binary = new PrimitiveBinary(key, "k");
        // Changing the caller's array after construction must not reach the stored data, and each
        // getData call returns a new array.
        key[0] = 9;
        assertArrayEquals(new byte[] {1, 2, 3}, binary.getData());
        assertNotSame(binary.getData(), binary.getData());
        assertFalse(binary.isPrivate());
    }
}
