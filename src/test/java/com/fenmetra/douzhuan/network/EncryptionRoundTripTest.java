package com.fenmetra.douzhuan.network;

import static org.junit.Assert.assertEquals;

import com.fenmetra.douzhuan.utils.SignUtil;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Rsa;

/** The app's RSA blocks and the backend's must agree both ways, across several blocks and multi-byte text. */
@RunWith(RobolectricTestRunner.class)
public class EncryptionRoundTripTest {

    @Test
    public void requestsAndRepliesDecryptOnTheOtherSide() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        StringBuilder text = new StringBuilder("{\"phone\":\"13800138000\",\"note\":\"");
        for (int i = 0; i < 60; i++) {
            text.append("验证码").append(i);
        }
        String json = text.append("\"}").toString();

        assertEquals(json, Rsa.decrypt(SignUtil.encryptByPublicKey(json, publicKey), keys.getPrivate()));
        assertEquals(json, SignUtil.decryptByPublicKey(Rsa.encrypt(json, keys.getPrivate()), publicKey));
    }
}
