package crypto.keys;

import asn1.KeyInfo;

import cryptoutil.HashUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import keyfactory.PrivateKeyEncoder;
import keyfactory.PrivateKeyParamsFactory;
import keyparams.PrivateKeyParams;

import pkcs.EncodedKeyInfo;

/**
 * Both fields are transient, so a serialized key carries only its PKCS#8 encoding; readObject
 * rebuilds params and info from those bytes.
 */
public class PrivateKeyWrapper
        implements Key, PrivateKey
{
    public transient PrivateKeyParams params;
    public transient KeyInfo info;

    public PrivateKeyWrapper(EncodedKeyInfo ekInfo)
            throws IOException {
        info = ekInfo.keyInfo;
        params = (PrivateKeyParams) PrivateKeyParamsFactory.createKey(ekInfo);
    }

    /**
     * Reads exactly the one byte array that writeObject appends after the default fields, so the
     * two methods must keep the same order.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        EncodedKeyInfo ekInfo = EncodedKeyInfo.getInstance((byte[]) in.readObject());
        info = ekInfo.keyInfo;
        params = (PrivateKeyParams) PrivateKeyParamsFactory.createKey(ekInfo);
    }

    /**
     * Only the key data of params is compared, so two keys whose info differs but whose data
     * matches are equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof PrivateKeyWrapper))
            return false;
        PrivateKeyWrapper other = (PrivateKeyWrapper) obj;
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

    public byte[] getEncoded() {
        try {
            return PrivateKeyEncoder.encode(params, info).getEncoded();
        }
        catch (IOException e) {
            return null;
        }
    }

    public String getFormat() {
        return "PKCS#8";
    }

    /**
     * Hashes the same key data that equals compares, keeping hashCode consistent with equals.
     */
    public int hashCode() {
        return HashUtil.hashValues(params.getKeyData());
    }
}
