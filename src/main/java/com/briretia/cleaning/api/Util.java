/*
 * Builds encrypted request strings. signCode adds a timestamp, the app version and an OS type to
 * the caller's map and orders the entries by key through sortMapByKey and MapKeyComparator. It
 * then writes every value as a string into a JSON object and encrypts that JSON text with an
 * embedded RSA public key through RSA.encryptByPublicKey. signPublic separately encrypts UTF-8
 * bytes with a key string the caller passes in and Base64-encodes the result. Both methods catch
 * any exception, print it and return null.
 */
package com.briretia.cleaning.api;

import android.content.Context;
import android.util.Base64;

import com.chuizi.base.util.DateUtil;
import com.chuizi.base.util.rsa.RSA;
import com.chuizi.base.util.rsa.RSAUtils;
import com.briretia.cleaning.util.UserUtil;

import java.security.PublicKey;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class Util {





    //按key排序map
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static Map<String,Object> sortMapByKey(Map<String,Object> oldMap) {
        // A null or empty map gives null rather than an empty map, so callers must check for null.
        if (oldMap == null || oldMap.isEmpty()) {
            return null;
        }
        // The TreeMap orders keys with String.compareTo, which compares by character code: "T"
        // sorts before "osType" and "version_online" because uppercase letters come before
        // lowercase ones.
        Map<String,Object> sortedMap = new TreeMap<>(new MapKeyComparator());
        sortedMap.putAll(oldMap);
        return sortedMap;
    }

    //RSA签名
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static String signCode(Context context, String push_url, Map maps) {

        String code = null;

        JSONObject parameterJson = new JSONObject();

        try {

            Map<String,Object> map= new HashMap<>();

            // These puts change the caller's own map and overwrite any existing values under the
            // same three keys. A null map throws here, and the catch below then makes the method
            // return null.
            maps.put("T", "" + DateUtil.parseDate2Str(new Date(), DateUtil.YYYYMMDDHHMMSS));//获取当前时间
            maps.put("version_online", "" + UserUtil.getAppVersionName(context));//获取版本号
            maps.put("osType","android");

            Map sortedMap = Util.sortMapByKey(maps);


            if (sortedMap != null) {
                for (Object key : sortedMap.keySet()) {
                    // A null value would throw a NullPointerException on toString; it is caught
                    // below, and the method then returns null.
                    parameterJson.put(key.toString(), sortedMap.get(key).toString());
                }
            }

            code = parameterJson.toString();

            // The JSON text is encrypted with the Base64 public key string given inline.
            code = RSA.encryptByPublicKey(code,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCJKNUgbjoEWD03HOE8KtRFr7YnxQzooELW0+WU8FNNdjbBv/tI8X8XnSm6nMfntXYtDbYymJKkcAJfZ4tvRcVq1dBaPxjGywD7jDrJPO2YU7yfcFdPmUxop7a/dFj7GxqGetp+aHbsvSW8E/TUY5qOf4uj9kS4Vcv7S1RmsL848QIDAQAB");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null if any step above threw.
        return code;

    }

    public static class MapKeyComparator implements Comparator<String> {
        @Override
        public int compare(String str1, String str2) {

            return str1.compareTo(str2);
        }
    }

    /**  用公钥加密 */
    public static String signPublic(String data, String appPrivateKey) {
        String miwen = null;
        try {
            // The key string is parsed as a public key before encryption.
            PublicKey publicKey = RSAUtils.loadPublicKey(appPrivateKey);
            byte[] destByte = RSAUtils.encryptData(data.getBytes("utf-8"), publicKey);
            // Base64.DEFAULT inserts line breaks into long output and ends it with a newline.
            miwen = Base64.encodeToString(destByte, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return miwen;
    }
}
