/*
 * Holds a DER SEQUENCE of algorithm identifier sets both as parsed items and as its own encoding,
 * together with a codec that supplies matching, text output and parameter hashing. Bags come from
 * getInstance or getInstanceWithCodec, from an item array, or from text parsed by the default
 * codec, and every constructor fills items and value together. equals compares encodings first and
 * only then reparses the other side and asks this bag's codec to match the two. hashCode XORs
 * algorithm and parameter hashes over all identifiers and caches the result in hashCached and
 * hashValue.
 */
package crypto.asn1.algorithm;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

import java.util.Enumeration;

public class AlgorithmBag
    extends ASN1Object
    implements ASN1Choice
{
    /**
     * Used by getInstance and by the reparse in equals; the String constructor casts it to
     * net.StandardCodec, so assigning another codec type makes that constructor throw
     * ClassCastException.
     */
    public static AlgorithmCodec DEFAULT_CODEC = net.StandardCodec.INSTANCE;

    public AlgorithmCodec codec;
    public DERSequence value;
    public AlgorithmIdentifierSequence[] items;

    /**
     * Once set, nothing in this class clears the cache, so items must not change after the first
     * hashCode call.
     */
    public boolean hashCached;
    public int hashValue;
    
    /**
     * Each element goes through AlgorithmIdentifierSequence.getInstance; the incoming sequence is
     * reused as the encoding only when every element already was such an instance, otherwise a new
     * DER sequence is built from the wrapped items.
     */
    public AlgorithmBag(AlgorithmCodec codec, ASN1Sequence seq)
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

            // Reference comparison: a raw ASN1Set element comes back wrapped in a new object,
            // which turns the flag false for the rest of the loop.
            canReturnOriginal = canReturnOriginal && algorithm == o;
            this.items[index++] = algorithm;
        }

        this.value = canReturnOriginal ? DERSequence.convert(seq) : new DERSequence(this.items);
    }

    /**
     * Shares the other bag's items array and encoding instead of copying them, while the hash
     * cache starts empty.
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
        this.items = items.clone();
        this.value = new DERSequence(this.items);
    }

    public AlgorithmBag(String alg)
    {
        net.StandardCodec  def = (net.StandardCodec)DEFAULT_CODEC;

        AlgorithmIdentifierSequence[] algId = def.parseItems(alg);

        this.codec = DEFAULT_CODEC;
        this.items = algId.clone();
        this.value = new DERSequence(this.items);
        this.codec = def;
    }

    /**
     * An existing bag is returned as is with its own codec; null gives null; anything else must
     * convert to an ASN1Sequence or ASN1Sequence.getInstance throws.
     */
    public static AlgorithmBag getInstance(Object obj)
    {
        if (obj instanceof AlgorithmBag)
        {
            return (AlgorithmBag)obj;
        }
        else if (obj != null)
        {
            ASN1Sequence seq = ASN1Sequence.getInstance(obj);

            return new AlgorithmBag(DEFAULT_CODEC, seq);
        }

        return null;
    }

    /**
     * Always builds a new bag, even from a bag, so the codec can be swapped without altering the
     * argument.
     */
    public static AlgorithmBag getInstanceWithCodec(AlgorithmCodec codec, Object obj)
    {
        if (obj instanceof AlgorithmBag)
        {
            return new AlgorithmBag(codec, (AlgorithmBag)obj);
        }
        else if (obj != null)
        {
            return new AlgorithmBag(codec, ASN1Sequence.getInstance(obj));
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

        ASN1Encodable eo;

        if (o instanceof AlgorithmBag
            || o instanceof ASN1Sequence)
        {
            eo = (ASN1Encodable)o;

            if (this.value.equals(eo.toASN1Primitive()))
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
            // The other side is reparsed with DEFAULT_CODEC whatever codec it carried, and any
            // parsing or matching exception makes the answer false.
            AlgorithmBag other = new AlgorithmBag(DEFAULT_CODEC, ASN1Sequence.getInstance(((ASN1Encodable)o).toASN1Primitive()));
            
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
        if (hashCached)
        {
            return hashValue;
        }

        //
        // if an entry has more than one item hash the items individually,
        // otherwise hash its first item directly.
        // 
        int hash = 0;
        // A codec of another type falls back to the shared StandardCodec instance for hashing
        // parameters.
        net.StandardCodec codec = this.codec instanceof net.StandardCodec
            ? (net.StandardCodec)this.codec : net.StandardCodec.INSTANCE;
        AlgorithmIdentifierSequence[] algIds = copyItems();

        for (int i = 0; i != algIds.length; i++)
        {
            if (algIds[i].size() > 1)
            {
                AlgorithmIdentifier[] items = algIds[i].getItems();

                for (int j = 0; j != items.length; j++)
                {
                    // XOR makes the result independent of order, and two identical identifiers
                    // cancel out: hashes h and h give 0.
                    hash ^= items[j].algorithm.hashCode();
                    hash ^= codec.hashOf(items[j].parameters);
                }
            }
            else
            {
                hash ^= algIds[i].getFirst().algorithm.hashCode();
                hash ^= codec.hashOf(algIds[i].getFirst().parameters);
            }
        }

        hashValue = hash;
        hashCached = true;

        return hashValue;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return value;
    }

    public AlgorithmIdentifierSequence[] copyItems()
    {
        return items.clone();
    }

    @Override
    public String toString()
    {
        return codec.toText(this);
    }
}
