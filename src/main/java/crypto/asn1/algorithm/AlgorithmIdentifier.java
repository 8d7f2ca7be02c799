package crypto.asn1.algorithm;

import encoding.Encodable;
import encoding.EncodableObject;
import encoding.EncodableVector;
import encoding.EncodedSequence;
import encoding.EncodingUtil;
import encoding.ResultHandler;
import encoding.Sequence;

public class AlgorithmIdentifier
    extends EncodableObject
{
    public ResultHandler    algorithm;
    public Encodable    parameters;

    /**
     * Returns an existing instance as is and parses anything else as a Sequence. Null throws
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
            return new AlgorithmIdentifier(Sequence.getInstance(id));
        }

        throw new IllegalArgumentException("null value in getInstance()");
    }

    public AlgorithmIdentifier(
        ResultHandler   algorithm,
        Encodable   parameters)
    {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    /**
     * Expects the algorithm at index 0 and the parameters at index 1.
     */
    public AlgorithmIdentifier(Sequence seq)
    {
        this.algorithm = ((ResultHandler)seq.getObjectAt(0));
        this.parameters = seq.getObjectAt(1);
    }

    @Override
    public EncodingUtil toPrimitive()
    {
        // Encodes algorithm then parameters, the same order the Sequence constructor reads them
        // back.
        EncodableVector v = new EncodableVector(2);

        v.add(this.algorithm);
        v.add(this.parameters);

        return new EncodedSequence(v);
    }
}
