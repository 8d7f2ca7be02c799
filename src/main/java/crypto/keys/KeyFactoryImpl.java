/*
 * Turns encoded key specs into PrivateKeyWrapper and PublicKeyWrapper objects and back, serving as
 * a JCA KeyFactory backend and as a converter from already-parsed key info. Private keys travel as
 * PKCS#8 encodings and public keys as X.509 SubjectPublicKeyInfo encodings, and other spec or key
 * classes are rejected with an exception. Parsing failures of any kind are rethrown as
 * InvalidKeySpecException carrying the original exception's text.
 */
package crypto.keys;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class KeyFactoryImpl
        extends KeyFactorySpi
        implements AsymmetricKeyInfoConverter
{
    public PrivateKey engineGeneratePrivate(KeySpec keySpec)
            throws InvalidKeySpecException
    {
        if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            byte[] encoding = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
            try
            {
                // The bytes are first parsed into a generic ASN.1 primitive and then read as
                // PrivateKeyInfo; a malformed encoding, or a key the wrapper cannot cast, fails
                // inside this try.
                PrivateKeyInfo pkInfo = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encoding));
                return new PrivateKeyWrapper(pkInfo);
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }
        throw new InvalidKeySpecException("Unsupported key specification: "
                + keySpec.getClass() + ".");
    }

    public PublicKey engineGeneratePublic(KeySpec keySpec)
            throws InvalidKeySpecException
    {
        if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] encoding = ((X509EncodedKeySpec) keySpec).getEncoded();
            try
            {
                // Unlike the private path, the raw bytes go straight to
                // SubjectPublicKeyInfo.getInstance.
                SubjectPublicKeyInfo pkInfo = SubjectPublicKeyInfo.getInstance(encoding);
                return new PublicKeyWrapper(pkInfo);
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }
        throw new InvalidKeySpecException("Unknown key specification: "
                + keySpec + ".");
    }

    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
            throws InvalidKeySpecException
    {
        if (key instanceof PrivateKeyWrapper)
        {
            // isAssignableFrom accepts PKCS8EncodedKeySpec or a subclass; asking for a broader
            // type such as KeySpec itself falls through to the unknown-specification exception
            // below.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        }
        else if (key instanceof PublicKeyWrapper)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }
        else
        {
            throw new InvalidKeySpecException("Unsupported key type: "
                    + key.getClass() + ".");
        }
        throw new InvalidKeySpecException("Unknown key specification: "
                + keySpec + ".");
    }

    public final Key engineTranslateKey(Key key)
            throws InvalidKeyException
    {
        // No conversion happens: only this factory's own wrapper types are accepted, and they come
        // back as the same instance.
        if (!(key instanceof PrivateKeyWrapper) && !(key instanceof PublicKeyWrapper))
        {
            throw new InvalidKeyException("Unsupported key type");
        }
        return key;
    }

    /**
     * Converter entry point for callers that already hold decoded key info, skipping the byte
     * parsing done in engineGeneratePrivate.
     */
    public PrivateKey generatePrivate(PrivateKeyInfo pkInfo)
            throws IOException
    {
        return new PrivateKeyWrapper(pkInfo);
    }

    public PublicKey generatePublic(SubjectPublicKeyInfo pkInfo)
            throws IOException
    {
        return new PublicKeyWrapper(pkInfo);
    }
}
