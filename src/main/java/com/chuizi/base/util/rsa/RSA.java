package com.chuizi.base.util.rsa;

import android.util.Base64;

import java.security.PublicKey;

public class RSA {

    /**
     * Encrypts the UTF-8 text with the Base64 public key, in blocks, and returns the cipher text as
     * one line of Base64.
     */
    public static String encryptByPublicKey(String data, String publicKey) throws Exception {
        PublicKey key = RSAUtils.loadPublicKey(publicKey);
        byte[] encrypted = RSAUtils.encryptData(data.getBytes("UTF-8"), key);
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
