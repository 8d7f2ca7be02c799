package crypto.asn1.tagged;

import params.BaseParameter;

public class TaggedText
    extends BaseParameter
{
    public final int tagNo;
    public final String value;
    
    public TaggedText(boolean explicit, String value, int tagNo)
    {
        super(explicit);
        this.tagNo = tagNo;
        this.value = value;
    }

    /**
     * Every tagNo reaches the default branch, so the stored value is returned unchanged.
     */
    public String getValue() {
        switch (tagNo) {

            default:
                return value;
        }
    }

}
