package crypto.asn1.tagged;

import util.HashUtil;

public class PrimitiveBinary
    extends TaggedText
{
    public final byte[] data;

    public PrimitiveBinary(byte[] data, String value)
    {
        // Always implicit (explicit is false), with tag number 0.
        super(false, value, 0);
        
        this.data = HashUtil.copy(data);
    }

    public byte[] getData() {
        return HashUtil.copy(data);
    }

}
