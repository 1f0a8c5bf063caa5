/*
 * Provides two static helpers built on AESHelper and Base64Util: decryptAB decodes and then
 * decrypts, and encryptAB encrypts and then encodes.
 */
package com.jalvilio.vkadvanced.bean;

import com.jalvilio.vkadvanced.util.AESHelper;
import com.jalvilio.vkadvanced.util.Base64Util;

public class KeyAB {

    public static String decryptAB(String seed, String strEncrypt) {
        String strDecrypted = null;
        // Null or empty input returns null before any decoding is attempted.
        if (strEncrypt == null || strEncrypt.length() == 0) {
            return null;
        }

        // The decoded bytes become a String using the platform default charset before being handed
        // to AESHelper.decrypt.
        String data = new String(Base64Util.decode(strEncrypt));
        try {
            strDecrypted = AESHelper.decrypt(seed, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strDecrypted;
    }

    public static String encryptAB(String seed, String strEncrypt) {
        String strDecrypted = null;
        if (strEncrypt == null || strEncrypt.length() == 0) {
            return null;
        }


        try {
            strDecrypted = AESHelper.encrypt(seed, strEncrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Base64Util.encode(strDecrypted.getBytes());
    }
}
