/*
 * Checks Util's request signing and key sorting. signCode adds osType, version_online and a
 * 14-digit T to the caller's own map before signing. sortMapByKey orders keys by String comparison
 * and returns null for an empty map.
 */
package com.briretia.cleaning.api;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void signCodeAddsTimeVersionAndOsAndEncryptsInBlocks() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13800000001");
        params.put("password", "123456");
        // The long remark pushes the signed text past one RSA block, so the signature must decode
        // to two or more 128-byte blocks, for example 256 bytes.
        params.put("remark", "一段较长的备注，用来让签名的文字超过一个RSA分组的长度");
        String sign = Util.signCode(RuntimeEnvironment.getApplication(), "/qj-api/api/login", params);

        assertEquals("android", params.get("osType"));
        assertEquals("1.0.0", params.get("version_online"));
        assertTrue(((String) params.get("T")).matches("\\d{14}"));
        assertNotNull(sign);
        // a 1024-bit key encrypts 117-byte blocks into 128 bytes each
        int length = Base64.decode(sign, Base64.DEFAULT).length;
        assertTrue(length > 128 && length % 128 == 0);
    }

    @Test
    public void keysSortCaseSensitively() {
        Map<String, Object> map = new HashMap<>();
        map.put("osType", 1);
        map.put("T", 2);
        map.put("appId", 3);
        // Uppercase letters sort before lowercase ones in String order, so T comes first and
        // osType last.
        assertEquals("[T, appId, osType]", Util.sortMapByKey(map).keySet().toString());
        assertEquals(null, Util.sortMapByKey(new HashMap<String, Object>()));
    }
}
