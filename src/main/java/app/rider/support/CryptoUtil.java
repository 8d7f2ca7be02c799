/*
 * Encrypt and decrypt share one layout, nonce bytes then sealed bytes. They must agree on the
 * secret, nonce length and tag size, or opening fails.
 */
package app.rider.support;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values the app keeps in its preferences: AES-GCM with a key made from the given
 * secret, the random nonce in front of the cipher text, all in Base64.
 */
public class CryptoUtil {
    /**
     * Decrypt takes the first 12 decoded bytes as the nonce.
     */
    private static final int NONCE_BYTES = 12;
    /**
     * The tag adds 16 bytes to the sealed output. For example, 5 bytes of plain text give 12 + 5 +
     * 16 = 33 bytes before Base64.
     */
    private static final int TAG_BITS = 128;

    public String encrypt(String secret, String plainText) throws GeneralSecurityException {
        byte[] nonce = new byte[NONCE_BYTES];
        // Each call draws a fresh random nonce, so the same text sealed twice gives different
        // output.
        new SecureRandom().nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key(secret), new GCMParameterSpec(TAG_BITS, nonce));
        byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[NONCE_BYTES + sealed.length];
        System.arraycopy(nonce, 0, out, 0, NONCE_BYTES);
        System.arraycopy(sealed, 0, out, NONCE_BYTES, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String secret, String cipherText) throws GeneralSecurityException {
        byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key(secret), new GCMParameterSpec(TAG_BITS, in, 0, NONCE_BYTES));
        // doFinal checks the tag; a wrong secret or altered text throws AEADBadTagException, a
        // GeneralSecurityException.
        return new String(cipher.doFinal(in, NONCE_BYTES, in.length - NONCE_BYTES), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec key(String secret) throws GeneralSecurityException {
        // SHA-256 gives 32 bytes, so any secret yields a 256-bit AES key.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
