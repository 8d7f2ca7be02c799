package crypto.asn1.algorithm;

import encoding.Encodable;
import encoding.EncodableObject;
import encoding.EncodableVector;
import encoding.EncodedSequence;
import encoding.EncodedSet;
import encoding.EncodingUtil;
import encoding.KeyInfo;
import encoding.ResultHandler;

public class AlgorithmIdentifierSequence
    extends EncodableObject
{
    public KeyInfo sequence;

    /**
     * Unlike AlgorithmIdentifier.getInstance, a null argument returns null.
     */
    public static AlgorithmIdentifierSequence getInstance(Object obj)
    {
        if (obj instanceof AlgorithmIdentifierSequence)
        {
            return (AlgorithmIdentifierSequence)obj;
        }
        else if (obj != null)
        {
            return new AlgorithmIdentifierSequence(KeyInfo.getInstance(obj));
        }

        return null;
    }

    public AlgorithmIdentifierSequence(KeyInfo sequence)
    {
        this.sequence = sequence;
    }

    /**
     * Wraps the single algorithm and parameters pair as a one-element set holding one sequence.
     */
    public AlgorithmIdentifierSequence(ResultHandler algorithm, Encodable parameters)
    {
        EncodableVector algNames = new EncodableVector(2);
        algNames.add(algorithm);
        algNames.add(parameters);

        this.sequence = new EncodedSet(new EncodedSequence(algNames));
    }

    public AlgorithmIdentifierSequence(AlgorithmIdentifier[] algorithms)
    {
        this.sequence = new EncodedSet(algorithms);
    }

    /**
     * An empty set gives null rather than an exception.
     */
    public AlgorithmIdentifier getFirst()
    {
        if (sequence.elements.length == 0)
        {
            return null;
        }

        return AlgorithmIdentifier.getInstance(sequence.elements[0]);
    }

    public int size()
    {
        return sequence.elements.length;
    }

    /**
     * Each element goes through AlgorithmIdentifier.getInstance, so parsed sequences become new
     * identifiers.
     */
    public AlgorithmIdentifier[] getItems()
    {
        AlgorithmIdentifier[] algorithms = new AlgorithmIdentifier[sequence.elements.length];

        for (int i = 0; i != algorithms.length; i++)
        {
            algorithms[i] = AlgorithmIdentifier.getInstance(sequence.elements[i]);
        }

        return algorithms;
    }

    /**
     * The underlying set is itself the encoded form.
     */
    @Override
    public EncodingUtil toPrimitive()
    {
        return sequence;
    }
}
