package crypto.keys;

import cryptoutil.HashUtil;

import keyfactory.PublicKeyEncoder;
import keyfactory.PublicKeyParamsFactory;
import keyparams.PublicKeyParams;

import x509.PublicKeyInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * params is transient, so a serialized key is just its X.509 encoding, and readObject rebuilds
 * params from it.
 */
public class PublicKeyWrapper
        implements Key, PublicKey
{
    public transient PublicKeyParams params;

    public PublicKeyWrapper(PublicKeyInfo pkInfo)
            throws IOException {
        params = (PublicKeyParams) PublicKeyParamsFactory.createKey(pkInfo);
    }

    /**
     * Must read the single byte array that writeObject writes after the default fields.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        params = (PublicKeyParams) PublicKeyParamsFactory.createKey(PublicKeyInfo.getInstance((byte[]) in.readObject()));
    }

    public boolean equals(Object o) {
        if (o == null || !(o instanceof PublicKeyWrapper))
            return false;
        PublicKeyWrapper other = (PublicKeyWrapper) o;
        return Arrays.equals(params.getKeyData(), other.params.getKeyData());
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();
        out.writeObject(getEncoded());
    }

    public final String getAlgorithm() {
        return "NH";
    }

    /**
     * Returns null instead of throwing when the encoder raises IOException.
     */
    public byte[] getEncoded() {
        try {
            return PublicKeyEncoder.encode(params).getEncoded();
        }
        catch (IOException e) {
            return null;
        }
    }

    public String getFormat() {
        return "X.509";
    }

    public int hashCode() {
        return HashUtil.hashData(params.getKeyData());
    }
}
