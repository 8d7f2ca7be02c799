package crypto.asn1.tagged;

import util.HashUtil;

public class ConstructedBinary
    extends TaggedText
{
    public final byte[] data;

    public ConstructedBinary(byte[] data, String value)
    {
        // Always explicit, with tag number 0.
        super(true, value, 0);
        
        this.data = HashUtil.copy(data);
    }

    public byte[] getData() {
        return HashUtil.copy(data);
    }

}
