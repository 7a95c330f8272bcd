/*
 * Wraps DES with a fixed key. The constructor builds one encrypting and one decrypting cipher in
 * ECB mode with PKCS5 padding, and the two methods convert between UTF-8 text and Base64
 * ciphertext without line breaks.
 */
package com.zalvilix.aizhaopin.common.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密：密钥取自所给 MD5 文本的前 8 个字节，密文为 Base64 文本
 */
public class DesUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private Cipher encryptCipher;
    private Cipher decryptCipher;

    public DesUtils(String key) {
        try {
            // DESKeySpec uses the first 8 bytes of the key text. A key shorter than 8 bytes
            // throws, which reaches the caller as IllegalArgumentException.
            DESKeySpec spec = new DESKeySpec(key.getBytes(UTF_8));
            javax.crypto.SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(spec);
            encryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey);
            decryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            decryptCipher.init(Cipher.DECRYPT_MODE, secretKey);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 加密；null 按空串处理
     */
    public String ebotongEncrypto(String str) {
        try {
            // doFinal resets the cipher, so the same instance serves every call; failures are
            // logged and give an empty string.
            byte[] bytes = encryptCipher.doFinal((str == null ? "" : str).getBytes(UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            LogInfo.e("DesUtils", e.toString());
            return "";
        }
    }

    /**
     * 解密
     */
    public String ebotongDecrypto(String str) throws Exception {
        // Unlike encryption, bad Base64 or a wrong key or padding is thrown to the caller rather
        // than mapped to an empty string.
        return new String(decryptCipher.doFinal(Base64.decode(str, Base64.NO_WRAP)), UTF_8);
    }
}
