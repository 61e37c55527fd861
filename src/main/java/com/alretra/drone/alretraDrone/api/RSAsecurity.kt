/*
 * Hybrid encryption of what the app sends back to the user centre (the token, the telephone
 * sign-in code): the value is encrypted with a fresh DES key, the DES key with the user centre's
 * RSA public key. The result is "Base64(RSA(key)):Base64(DES(value))"; the server opens the key
 * with its private key.
 */
package com.alretra.drone.alretraDrone.api

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator

object RSAsecurity {

    @JvmStatic
    fun DESAndRSAEncrypt(data: String): String {
        val desKey = KeyGenerator.getInstance("DES").generateKey()
        val des = Cipher.getInstance("DES/ECB/PKCS5Padding")
        des.init(Cipher.ENCRYPT_MODE, desKey)
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        rsa.init(Cipher.ENCRYPT_MODE, RsaSecret.publicKey())
        return Base64.encodeToString(rsa.doFinal(desKey.encoded), Base64.NO_WRAP) + ":" +
                Base64.encodeToString(des.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
