/*
 * Tests KeyFactoryImpl's engine methods with NH key pairs from Bouncy Castle's post-quantum
 * generator. Bouncy Castle's SubjectPublicKeyInfo and PrivateKeyInfo factories encode the keys.
 * The factory decodes them from X.509 and PKCS#8 specs, and they must encode back byte for byte. A
 * spec taken back out of a key must rebuild an equal key, while specs of another type and
 * malformed encodings must be refused with InvalidKeySpecException.
 */
package crypto.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.pqc.crypto.newhope.NHKeyPairGenerator;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.junit.Test;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class KeyFactoryImplTest {
    private final KeyFactoryImpl factory = new KeyFactoryImpl();

    /**
     * Each call seeds a new SecureRandom, so two calls give different pairs; the last assertion of
     * the first test relies on that.
     */
    private static AsymmetricCipherKeyPair newPair() {
        NHKeyPairGenerator generator = new NHKeyPairGenerator();
        generator.init(new KeyGenerationParameters(new SecureRandom(), 1024));
        return generator.generateKeyPair();
    }

    @Test
    public void keysDecodeFromTheirEncodingAndEncodeBackTheSame() throws Exception {
        AsymmetricCipherKeyPair pair = newPair();
        // These reference encodings are made by Bouncy Castle itself, and the factory's decoded
        // keys must reproduce them exactly.
        byte[] x509 = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(pair.getPublic()).getEncoded();
        byte[] pkcs8 = PrivateKeyInfoFactory.createPrivateKeyInfo(pair.getPrivate()).getEncoded();

        PublicKey publicKey = factory.engineGeneratePublic(new X509EncodedKeySpec(x509));
        PrivateKey privateKey = factory.engineGeneratePrivate(new PKCS8EncodedKeySpec(pkcs8));
        assertEquals("NH", publicKey.getAlgorithm());
        assertEquals("X.509", publicKey.getFormat());
        assertEquals("PKCS#8", privateKey.getFormat());
        assertArrayEquals(x509, publicKey.getEncoded());
        assertArrayEquals(pkcs8, privateKey.getEncoded());

        // Asks for the public key back as an X509EncodedKeySpec; regenerating from it must give a
        // key equal under both equals and hashCode.
        KeySpec spec = factory.engineGetKeySpec(publicKey, X509EncodedKeySpec.class);
        assertEquals(publicKey, factory.engineGeneratePublic(spec));
        assertEquals(publicKey.hashCode(), factory.engineGeneratePublic(spec).hashCode());
        // A public key from a second, freshly generated pair must not compare equal.
        assertNotEquals(publicKey, factory.engineGeneratePublic(new X509EncodedKeySpec(
                SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(newPair().getPublic()).getEncoded())));
    }

    @Test
    public void unknownSpecsAndBrokenEncodingsAreRefused() {
        // One spec is of a supported type but its three bytes are not a valid encoding; the other
        // is of a type the factory does not take. Both must fail with a non-empty message.
        for (KeySpec spec : new KeySpec[] {new X509EncodedKeySpec(new byte[] {1, 2, 3}),
                new RSAPublicKeySpec(java.math.BigInteger.ONE, java.math.BigInteger.TEN)}) {
            try {
                factory.engineGeneratePublic(spec);
                fail("accepted " + spec);
            } catch (InvalidKeySpecException expected) {
                assertTrue(expected.getMessage().length() > 0);
            }
        }
        try {
            // A two-byte encoding that carries no key; only the exception type is checked here.
            factory.engineGeneratePrivate(new PKCS8EncodedKeySpec(new byte[] {48, 0}));
            fail("accepted an empty sequence");
        } catch (InvalidKeySpecException expected) {
            // refused
        }
    }
}
