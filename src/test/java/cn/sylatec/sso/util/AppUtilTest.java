package cn.sylatec.sso.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    /** Every parser rests on these: a missing key or a null object gives a default, never a throw. */
    @Test
    public void jsonReadersGiveDefaultsForMissingKeysAndNullObjects() throws Exception {
        JSONObject json = new JSONObject("{\"name\":\"a\",\"n\":3,\"big\":12345678901,\"on\":true,\"none\":null}");
        assertEquals("a", AppUtil.getString(json, "name"));
        assertEquals("", AppUtil.getString(json, "missing"));
        assertEquals("", AppUtil.getString(json, "none"));
        assertEquals("", AppUtil.getString(null, "name"));
        assertEquals(3, AppUtil.getInt(json, "n"));
        assertEquals(0, AppUtil.getInt(null, "n"));
        assertEquals(12345678901L, AppUtil.getLong(json, "big"));
        assertEquals(0L, AppUtil.getLong(json, "missing"));
        assertTrue(AppUtil.getBoolean(json, "on", false));
        assertTrue(AppUtil.getBoolean(null, "on", true));
        assertNull(AppUtil.getJSONObject(json, "missing"));
        assertNull(AppUtil.getJSONObject((JSONObject) null, "x"));
        assertEquals(0, AppUtil.getJSONArray(json, "missing").length());
        assertEquals(0, AppUtil.getJSONArray(null, "x").length());
        assertNull(AppUtil.getObjectAt(new JSONArray("[1]"), 5));
        assertEquals(0, AppUtil.toStringArray(null).length);
    }
}
