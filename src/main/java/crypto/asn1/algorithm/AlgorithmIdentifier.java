package crypto.asn1.algorithm;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;

public class AlgorithmIdentifier
    extends ASN1Object
{
    public ASN1ObjectIdentifier    algorithm;
    public ASN1Encodable    parameters;

    /**
     * Returns an existing instance as is and parses anything else as a ASN1Sequence. Null throws
     * instead of returning null.
     */
    public static AlgorithmIdentifier getInstance(Object id)
    {
        if (id instanceof AlgorithmIdentifier)
        {
            return (AlgorithmIdentifier)id;
        }
        else if (id != null)
        {
            return new AlgorithmIdentifier(ASN1Sequence.getInstance(id));
        }

        throw new IllegalArgumentException("null value in getInstance()");
    }

    public AlgorithmIdentifier(
        ASN1ObjectIdentifier   algorithm,
        ASN1Encodable   parameters)
    {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    /**
     * Expects the algorithm at index 0 and the optional parameters at index 1.
     */
    public AlgorithmIdentifier(ASN1Sequence seq)
    {
        this.algorithm = ((ASN1ObjectIdentifier)seq.getObjectAt(0));
        this.parameters = seq.size() > 1 ? seq.getObjectAt(1) : null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // Encodes algorithm then parameters, the same order the ASN1Sequence constructor reads them
        // back.
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(this.algorithm);
        if (this.parameters != null)
        {
            v.add(this.parameters);
        }

        return new DERSequence(v);
    }
}
