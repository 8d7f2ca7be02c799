/*
 * Wraps NewHope private key parameters, together with the PKCS#8 attribute set they arrived with,
 * as a JCA PrivateKey reporting algorithm "NH" and format PKCS#8. Both fields are transient;
 * serialization writes the re-encoded PKCS#8 bytes after the default fields, and readObject
 * rebuilds both fields from those bytes, so the write and read order must stay in step.
 */
package crypto.keys;

import org.bouncycastle.asn1.ASN1Set;

import org.bouncycastle.util.Arrays;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.newhope.NHPrivateKeyParameters;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class PrivateKeyWrapper
        implements Key, PrivateKey
{
    public transient NHPrivateKeyParameters params;
    /**
     * Kept so getEncoded can put the original attributes back into the PKCS#8 structure.
     */
    public transient ASN1Set info;

    public PrivateKeyWrapper(PrivateKeyInfo ekInfo)
            throws IOException {
        info = ekInfo.getAttributes();
        // The cast throws ClassCastException if the key info holds parameters of another
        // algorithm.
        params = (NHPrivateKeyParameters) PrivateKeyFactory.createKey(ekInfo);
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        PrivateKeyInfo ekInfo = PrivateKeyInfo.getInstance((byte[]) in.readObject());
        info = ekInfo.getAttributes();
        params = (NHPrivateKeyParameters) PrivateKeyFactory.createKey(ekInfo);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PrivateKeyWrapper))
            return false;
        PrivateKeyWrapper other = (PrivateKeyWrapper) obj;
        // Equality and hashCode both depend only on the secret data, so two wrappers with
        // different attributes but the same secret are equal.
        return Arrays.areEqual(params.getSecData(), other.params.getSecData());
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
            return PrivateKeyInfoFactory.createPrivateKeyInfo(params, info).getEncoded();
        }
        catch (IOException e) {
            return null;
        }
    }

    public String getFormat() {
        return "PKCS#8";
    }

    public int hashCode() {
        return Arrays.hashCode(params.getSecData());
    }
}
