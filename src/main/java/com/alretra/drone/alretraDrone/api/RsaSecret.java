/*
 * RSA with the user centre's public key. The server encrypts the sign-in token and the
 * verification codes with its private key; decryptByPublic reads them. encryptByPublic encrypts a
 * value that only the server's private key can read (the verification code of a password reset).
 * Ciphertext travels as Base64; segment is the plaintext length put into one RSA block.
 */
package com.alretra.drone.alretraDrone.api;

import android.util.Base64;

import com.briverel.hubsanlib.commonutils.LogX;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaSecret {

    /** 用户中心的公钥（X.509，Base64），私钥只在服务器 */
    private static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCzZkvXYo9U7svIWX2aZs1WTw6TzBbl++Y2pdCQk3rZ1C3QBtnb0rtVKJsOr03Dhcvs6pagn9hvLtQazJq7yHjDOeOt6u4c73ObJ2Fg1Lb1FqMeY0PI2Ty3uzW5NZUxXtt507Kpy0PTbpI0BNXvLH4nf4j6rehtGGOq4ul4tfAe1wIDAQAB";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    static PublicKey publicKey() throws Exception {
        byte[] encoded = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    /**
     * 公钥加密：明文每 segment 字节加密成一块，各块相接后 Base64
     */
    public static String encryptByPublic(String data, int segment) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey());
            byte[] plain = data.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < plain.length; i += segment) {
                out.write(cipher.doFinal(plain, i, Math.min(segment, plain.length - i)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            LogX.e("encryptByPublic: " + e);
            return "";
        }
    }

    /**
     * 公钥解密服务器用私钥加密的内容；密文按密钥长度分块，每块解出最多 segment 字节
     */
    public static String decryptByPublic(String data, int segment) {
        try {
            PublicKey key = publicKey();
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encrypted = Base64.decode(data, Base64.NO_WRAP);
            int block = (((java.security.interfaces.RSAPublicKey) key).getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < encrypted.length; i += block) {
                out.write(cipher.doFinal(encrypted, i, Math.min(block, encrypted.length - i)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogX.e("decryptByPublic: " + e);
            return "";
        }
    }
}
