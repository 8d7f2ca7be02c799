/*
 * Wraps an ASN.1 SET of algorithm identifiers and uses that set as its own encoding; getFirst and
 * getItems parse elements into new AlgorithmIdentifier objects on every call.
 */
package crypto.asn1.algorithm;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class AlgorithmIdentifierSequence
    extends ASN1Object
{
    public ASN1Set sequence;

    /**
     * Unlike AlgorithmIdentifier.getInstance, null yields null instead of throwing.
     */
    public static AlgorithmIdentifierSequence getInstance(Object obj)
    {
        if (obj instanceof AlgorithmIdentifierSequence)
        {
            return (AlgorithmIdentifierSequence)obj;
        }
        else if (obj != null)
        {
            return new AlgorithmIdentifierSequence(ASN1Set.getInstance(obj));
        }

        return null;
    }

    public AlgorithmIdentifierSequence(ASN1Set sequence)
    {
        this.sequence = sequence;
    }

    /**
     * Builds a one-element set holding a two-part sequence of algorithm and parameters.
     */
    public AlgorithmIdentifierSequence(ASN1ObjectIdentifier algorithm, ASN1Encodable parameters)
    {
        ASN1EncodableVector algNames = new ASN1EncodableVector(2);
        algNames.add(algorithm);
        algNames.add(parameters);

        this.sequence = new DERSet(new DERSequence(algNames));
    }

    /**
     * A DER SET orders its elements by their encodings, so getItems may return them in a different
     * order than given.
     */
    public AlgorithmIdentifierSequence(AlgorithmIdentifier[] algorithms)
    {
        this.sequence = new DERSet(algorithms);
    }

    /**
     * An empty set gives null rather than an exception.
     */
    public AlgorithmIdentifier getFirst()
    {
        if (sequence.size() == 0)
        {
            return null;
        }

        return AlgorithmIdentifier.getInstance(sequence.getObjectAt(0));
    }

    public int size()
    {
        return sequence.size();
    }

    public AlgorithmIdentifier[] getItems()
    {
        AlgorithmIdentifier[] algorithms = new AlgorithmIdentifier[sequence.size()];

        for (int i = 0; i != algorithms.length; i++)
        {
            algorithms[i] = AlgorithmIdentifier.getInstance(sequence.getObjectAt(i));
        }

        return algorithms;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return sequence;
    }
}
