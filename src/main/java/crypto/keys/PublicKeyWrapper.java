/*
 * Wraps NewHope public key parameters as a JCA PublicKey reporting algorithm "NH" and X.509
 * encoding. The parameters field is transient; serialization writes the SubjectPublicKeyInfo bytes
 * after the default fields and readObject decodes those same bytes back, so both methods must keep
 * that order.
 */
package crypto.keys;

import org.bouncycastle.util.Arrays;

import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.newhope.NHPublicKeyParameters;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;

public class PublicKeyWrapper
        implements Key, PublicKey
{
    public transient NHPublicKeyParameters params;

    public PublicKeyWrapper(SubjectPublicKeyInfo pkInfo)
            throws IOException {
        // A key info of another algorithm makes this cast throw ClassCastException.
        params = (NHPublicKeyParameters) PublicKeyFactory.createKey(pkInfo);
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        params = (NHPublicKeyParameters) PublicKeyFactory.createKey(SubjectPublicKeyInfo.getInstance((byte[]) in.readObject()));
    }

    public boolean equals(Object o) {
        if (o == null || !(o instanceof PublicKeyWrapper))
            return false;
        PublicKeyWrapper other = (PublicKeyWrapper) o;
        // Keys compare by public data only; hashCode uses the same bytes, so equal keys hash
        // equally.
        return Arrays.areEqual(params.getPubData(), other.params.getPubData());
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();
        out.writeObject(getEncoded());
    }

    public final String getAlgorithm() {
        return "NH";
    }

    public byte[] getEncoded() {
        try {
            // An IOException while encoding yields null rather than an exception, which also makes
            // writeObject store null.
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(params).getEncoded();
        }
        catch (IOException e) {
            return null;
        }
    }

    public String getFormat() {
        return "X.509";
    }

    public int hashCode() {
        return Arrays.hashCode(params.getPubData());
    }
}
