/*
 * Pairs a tag number and text with BouncyCastle's AsymmetricKeyParameter, whose private-key flag
 * receives the constructor's first argument.
 */
package crypto.asn1.tagged;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class TaggedText
    extends AsymmetricKeyParameter
{
    public final int tagNo;
    public final String value;
    
    public TaggedText(boolean explicit, String value, int tagNo)
    {
        super(explicit);
        this.tagNo = tagNo;
        this.value = value;
    }

    public String getValue() {
        // With only a default branch, every tag number returns the stored value.
        switch (tagNo) {

            default:
                return value;
        }
    }

}
