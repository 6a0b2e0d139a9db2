/*
 * Runs RSA with PKCS#1 v1.5 padding over Base64 text. encryptByPublicKey turns a UTF-8 string into
 * Base64 ciphertext, and decryptByPublicKey turns such text back into a string. Both take a Base64
 * X.509 public key such as publicKey. Each method decodes the key, builds a PublicKey through a
 * KeyFactory chosen by Android version, runs the data through the cipher in fixed-size blocks, and
 * joins the results. genKeyPair creates a 1024-bit pair in local variables.
 */
package com.fenmetra.douzhuan.utils;

import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * description： RSA 数字加密
 */
public class SignUtil {

    /**
     * Base64 of an X.509-encoded public key, in the form both methods take as their key argument;
     * the field is public and not final.
     */
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCSsXAuvgfx9CZ6+5Ju4NrATLFHY0F+e0FCDNnc2MicgKSfSqkmexdauNKvvrSiNBKwGVrVmBaSRwYIh6RNy8952j2hx4mG6ioqWGIqzyKdeJVFuFa1eUUQYzfQFBw/oQKNrUdTBdhK1HaoeXl9xMTvxWTK2EbgjjJ64InfoHEjrwIDAQAB";
    private static final String KEY_ALGORITHM = "RSA";
    /**
     * This fixes ECB mode and PKCS#1 v1.5 padding for Cipher, while the plain RSA name above
     * serves KeyFactory and KeyPairGenerator.
     */
    private static final String KEY_ALGORITHM2 = "RSA/ECB/PKCS1Padding";

    /**
     * Under a 1024-bit key, one PKCS#1 v1.5 block holds at most 128 minus 11 = 117 plaintext
     * bytes.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;
    /**
     * Each block from a 1024-bit key encrypts to 128 bytes, so ciphertext is read in 128-byte
     * slices.
     */
    private static final int MAX_DECRYPT_BLOCK = 128;

    /**
     * 生成秘钥对
     *
     * @throws Exception
     */
    public static void genKeyPair() throws Exception {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
        // 1024 bits is the key size the block limits above are based on.
        keyPairGen.initialize(1024);
        KeyPair keyPair = keyPairGen.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();

        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
    }


    /**
     * 公钥解密
     *
     * @param data
     * @param key
     * @throws Exception
     */
    public static String decryptByPublicKey(String data, String key) throws Exception {
        // Base64 解码数据和公钥
        byte[] dataBytes = Base64.decode(data.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
        byte[] keyBytes =  Base64.decode(key, Base64.NO_WRAP);


        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);

        PublicKey publicKey = null;
        // From Android P on, the default provider supplies the KeyFactory; on older versions the
        // BC provider is named explicitly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            publicKey = keyFactory.generatePublic(x509KeySpec);
        } else {
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM, "BC");
            publicKey = keyFactory.generatePublic(x509KeySpec);
        }

        Cipher cipher = Cipher.getInstance(KEY_ALGORITHM2);
        cipher.init(Cipher.DECRYPT_MODE, publicKey);

        int inputLen = dataBytes.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段解密
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                cache = cipher.doFinal(dataBytes, offSet, MAX_DECRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(dataBytes, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * MAX_DECRYPT_BLOCK;
        }
        byte[] decryptedData = out.toByteArray();
        out.close();
        // The blocks are joined before UTF-8 decoding, so a multi-byte character split between
        // blocks still decodes whole.
        return  new String(decryptedData, Charset.forName("UTF-8"));
    }

    /**
     * 公钥加密
     *
     * @param data
     * @param key
     * @throws Exception
     */
    public static String encryptByPublicKey(String data, String key) throws Exception {
        // Base64 解码公钥
        byte[] dataBytes = data.getBytes(Charset.forName("UTF-8"));
        byte[] keyBytes =  Base64.decode(key, Base64.NO_WRAP);

        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);

        PublicKey publicKey  = null;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            publicKey = keyFactory.generatePublic(x509KeySpec);
        } else {
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM, "BC");
            publicKey = keyFactory.generatePublic(x509KeySpec);
        }


        // 对数据加密
        Cipher cipher = Cipher.getInstance(KEY_ALGORITHM2);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        int inputLen = dataBytes.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段加密
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(dataBytes, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(dataBytes, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * MAX_ENCRYPT_BLOCK;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();

        // NO_WRAP gives one unbroken line, matching the NO_WRAP decoding that decryptByPublicKey
        // applies.
        return  Base64.encodeToString(encryptedData, Base64.NO_WRAP);
    }
}
