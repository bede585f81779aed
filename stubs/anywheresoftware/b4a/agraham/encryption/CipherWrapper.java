// Stand-in for the agraham Encryption library (anywheresoftware.b4a.agraham.encryption): CipherWrapper over
// javax.crypto.Cipher, and KeyGeneratorWrapper (keys from raw bytes).
package anywheresoftware.b4a.agraham.encryption;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherWrapper {
    private Cipher cipher;
    private byte[] iv;

    /** A transformation such as "DESede/CBC/PKCS5Padding"; "" throws. */
    public void Initialize(String transformation) throws Exception { cipher = Cipher.getInstance(transformation); }

    public void setInitialisationVector(byte[] iv) { this.iv = iv; }

    public byte[] Encrypt(Object data, Object key, boolean useIV) throws Exception { return run(Cipher.ENCRYPT_MODE, data, key, useIV); }

    public Object Decrypt(Object data, Object key, boolean useIV) throws Exception { return run(Cipher.DECRYPT_MODE, data, key, useIV); }

    private byte[] run(int mode, Object data, Object key, boolean useIV) throws Exception {
        if (useIV) cipher.init(mode, (Key) key, new IvParameterSpec(iv));
        else cipher.init(mode, (Key) key);
        return cipher.doFinal((byte[]) data);
    }

    public static class KeyGeneratorWrapper {
        private String algorithm;
        private Key key;

        public void Initialize(String algorithm) { this.algorithm = algorithm; }

        public void KeyFromBytes(Object bytes) { key = new SecretKeySpec((byte[]) bytes, algorithm); }

        public Object getKey() { return key; }
    }
}
