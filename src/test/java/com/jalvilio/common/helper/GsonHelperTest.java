package com.jalvilio.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvilio.common.annotation.JsonIgnore;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class GsonHelperTest {

    static class Bean {
        /**
         * Field names match the server's capitalized JSON keys.
         */
        Date AddTime;
        boolean IsOverdue;
        Boolean IsPay;
        @JsonIgnore
        String Local = "phone";
    }

    private static Bean parse(String json) {
        return GsonHelper.getSingletonGson().fromJson(json, Bean.class);
    }

    @Test
    public void readsServerDates() throws Exception {
        // Uses the default time zone, because strings without a zone are expected to be read as
        // local time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        // The "/Date(ms)/" form holds epoch milliseconds directly.
        assertEquals(new Date(1700000000000L), parse("{\"AddTime\":\"/Date(1700000000000)/\"}").AddTime);
        assertEquals(format.parse("2024-03-05 08:09:10.000"), parse("{\"AddTime\":\"2024-03-05T08:09:10\"}").AddTime);
        assertEquals(format.parse("2024-03-05 08:09:10.250"), parse("{\"AddTime\":\"2024-03-05T08:09:10.250\"}").AddTime);
        // An empty string reads as null rather than failing.
        assertNull(parse("{\"AddTime\":\"\"}").AddTime);
        // 写出时只保留日期
        Bean bean = new Bean();
        bean.AddTime = format.parse("2024-03-05 08:09:10.000");
        assertTrue(GsonHelper.toJson(bean).contains("\"AddTime\":\"2024-03-05\""));
    }

    @Test
    public void readsLenientBooleans() {
        // 1, "1" and "True" read as true, and 0 and "no" as false.
        assertTrue(parse("{\"IsOverdue\":1}").IsOverdue);
        assertTrue(parse("{\"IsOverdue\":\"1\"}").IsOverdue);
        assertTrue(parse("{\"IsOverdue\":\"True\"}").IsOverdue);
        assertFalse(parse("{\"IsOverdue\":0}").IsOverdue);
        assertFalse(parse("{\"IsOverdue\":\"no\"}").IsOverdue);
        assertTrue(parse("{\"IsPay\":\"1\"}").IsPay);
        // The Boolean wrapper keeps a JSON null as null.
        assertNull(parse("{\"IsPay\":null}").IsPay);
    }

    @Test
    public void ignoresMarkedFieldsAndConvertsArrays() {
        // @JsonIgnore drops the field on write; the next line shows that reading still fills it.
        assertFalse(GsonHelper.toJson(new Bean()).contains("Local"));
        // deserialize 默认为 false：读入时不跳过
        assertEquals("server", parse("{\"Local\":\"server\"}").Local);
        assertEquals(Arrays.asList("工单号", "流水号"), GsonHelper.fromJsonArray("[\"工单号\",\"流水号\"]", String.class));
        assertEquals("[\"A1\",\"B2\"]", GsonHelper.toJson("A1,B2".split(",")));
    }
}
