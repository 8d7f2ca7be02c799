/*
 * Tagged text with tag number 0 and a false base flag that keeps its own copy of the bytes, copied
 * again on every read.
 */
package crypto.asn1.tagged;

import org.bouncycastle.util.Arrays;

public class PrimitiveBinary
    extends TaggedText
{
    public final byte[] data;

    public PrimitiveBinary(byte[] data, String value)
    {
        super(false, value, 0);
        
        this.data = Arrays.clone(data);
    }

    public byte[] getData() {
        return Arrays.clone(data);
    }

}
