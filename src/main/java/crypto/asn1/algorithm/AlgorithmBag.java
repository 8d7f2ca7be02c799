package crypto.asn1.algorithm;

import encoding.ChoiceType;
import encoding.Encodable;
import encoding.EncodableObject;
import encoding.EncodedSequence;
import encoding.EncodingUtil;
import encoding.Sequence;

import java.util.Enumeration;

/**
 * An ordered list of identifier sets plus its encoding. The codec decides fallback equality and
 * the text form.
 */
public class AlgorithmBag
    extends EncodableObject
    implements ChoiceType
{
    public static AlgorithmCodec DEFAULT_CODEC = net.StandardCodec.INSTANCE;

    public AlgorithmCodec codec;
    public EncodedSequence value;
    public AlgorithmIdentifierSequence[] items;

    public boolean hashCached;
    public int hashValue;
    
    public AlgorithmBag(AlgorithmCodec codec, Sequence seq)
    {
        this.codec = codec;
        this.items = new AlgorithmIdentifierSequence[seq.size()];

        boolean canReturnOriginal = true;
        Enumeration e = seq.getObjects();

        int index = 0;
        while (e.hasMoreElements())
        {
            Object o = e.nextElement();
            AlgorithmIdentifierSequence algorithm = AlgorithmIdentifierSequence.getInstance(o);

            // The original encoding is reused only if every element was already an
            // AlgorithmIdentifierSequence. Otherwise it is rebuilt from the converted items. An
            // empty sequence keeps the original.
            canReturnOriginal = canReturnOriginal && algorithm == o;
            this.items[index++] = algorithm;
        }

        this.value = canReturnOriginal ? (EncodedSequence)seq.toEncodedForm() : new EncodedSequence(this.items);
    }

    /**
     * Shares the items array and encoding with bag. Only the codec differs.
     */
    public AlgorithmBag(AlgorithmCodec codec, AlgorithmBag bag)
    {
        this.codec = codec;
        this.items = bag.items;
        this.value = bag.value;
    }

    public AlgorithmBag(AlgorithmCodec codec, AlgorithmIdentifierSequence[] items)
    {
        this.codec = codec;
        // Cloned so that later writes to the caller's array do not reach this bag.
        this.items = (AlgorithmIdentifierSequence[])items.clone();
        this.value = new EncodedSequence(this.items);
    }

    public AlgorithmBag(String alg)
    {
        // DEFAULT_CODEC must be a StandardCodec here or this cast fails.
        net.StandardCodec  def = (net.StandardCodec)DEFAULT_CODEC;

        AlgorithmIdentifierSequence[] algId = def.parseItems(alg);

        this.codec = DEFAULT_CODEC;
        this.items = (AlgorithmIdentifierSequence[])algId.clone();
        this.value = new EncodedSequence(this.items);
        this.codec = def;
    }

    public static AlgorithmBag getInstance(Object obj)
    {
        if (obj instanceof AlgorithmBag)
        {
            return (AlgorithmBag)obj;
        }
        else if (obj != null)
        {
            Sequence seq = Sequence.getInstance(obj);

            // Always uses DEFAULT_CODEC. A null argument returns null.
            return new AlgorithmBag(DEFAULT_CODEC, seq);
        }

        return null;
    }

    public static AlgorithmBag getInstanceWithCodec(AlgorithmCodec codec, Object obj)
    {
        if (obj instanceof AlgorithmBag)
        {
            // Always builds a new bag, even from an existing one, so the given codec is attached.
            return new AlgorithmBag(codec, (AlgorithmBag)obj);
        }
        else if (obj != null)
        {
            return new AlgorithmBag(codec, Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        Encodable eo;

        // Only bags and sequences can be equal. Identical encodings match without consulting the
        // codec.
        if (o instanceof AlgorithmBag
            || o instanceof Sequence)
        {
            eo = (Encodable)o;

            if (this.value.isEqual(eo.toPrimitive()))
            {
                return true;
            }
        }
        else
        {
            return false;
        }

        try
        {
            // If the encodings differ, the other object is reparsed and the codec decides. Any
            // exception while doing so counts as not equal.
            AlgorithmBag other = new AlgorithmBag(DEFAULT_CODEC, Sequence.getInstance(((Encodable)o).toPrimitive()));
            
            return this.codec.matches(this, other);
        }
        catch (Exception ex)
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // The hash is computed once and cached. Later changes to items do not change it.
        if (hashCached)
        {
            return hashValue;
        }

        hashCached = true;

        //
        // if an entry has more than one item hash the items individually,
        // otherwise hash its first item directly.
        // 
        int hash = 0;
        android.support.v4.media.e_2 codec = (android.support.v4.media.e_2)this.codec;
        AlgorithmIdentifierSequence[] algIds = copyItems();

        for (int i = 0; i != algIds.length; i++)
        {
            // XOR combining makes the hash independent of the order of entries and items.
            if (algIds[i].size() > 1)
            {
                AlgorithmIdentifier[] items = algIds[i].getItems();

                for (int j = 0; j != items.length; j++)
                {
                    hash ^= items[j].algorithm.hashCode();
                    hash ^= codec.D0(items[j].parameters);
                }
            }
            else
            {
                hash ^= algIds[i].getFirst().algorithm.hashCode();
                hash ^= codec.D0(algIds[i].getFirst().parameters);
            }
        }

        hashValue = hash;

        return hashValue;
    }

    @Override
    public EncodingUtil toPrimitive()
    {
        return value;
    }

    /**
     * Copies the array only. The element objects are shared.
     */
    public AlgorithmIdentifierSequence[] copyItems()
    {
        return (AlgorithmIdentifierSequence[])items.clone();
    }

    @Override
    public String toString()
    {
        return codec.toText(this);
    }
}
