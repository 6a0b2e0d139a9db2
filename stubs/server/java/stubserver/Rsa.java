/* Backend stand-in for this app (stubs/server): the RSA block encryption of the app's wire format
   (RSA/ECB/PKCS1Padding, 1024-bit key, 117-byte plain blocks, 128-byte cipher blocks, Base64 without line
   breaks), the server half of the app's utils/SignUtil. */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.Base64;

import javax.crypto.Cipher;

public final class Rsa {

    private static final int PLAIN_BLOCK = 117;
    private static final int CIPHER_BLOCK = 128;

    private Rsa() {
    }

    /** Encrypts text block by block and returns the Base64 of the joined cipher blocks. */
    public static String encrypt(String text, Key key) throws GeneralSecurityException {
        byte[] out = run(Cipher.ENCRYPT_MODE, key, text.getBytes(StandardCharsets.UTF_8), PLAIN_BLOCK);
        return Base64.getEncoder().encodeToString(out);
    }

    /** Decrypts the Base64 of joined cipher blocks back to text. */
    public static String decrypt(String base64, Key key) throws GeneralSecurityException {
        byte[] out = run(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(base64), CIPHER_BLOCK);
        return new String(out, StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, Key key, byte[] in, int block) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < in.length; off += block) {
            out.writeBytes(cipher.doFinal(in, off, Math.min(block, in.length - off)));
        }
        return out.toByteArray();
    }
}
