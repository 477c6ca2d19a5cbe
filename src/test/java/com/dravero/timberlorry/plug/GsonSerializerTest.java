/*
 * Checks that GsonSerializer writes a payload's fields out as a JSON object, here one string field
 * and one int field.
 */
package com.dravero.timberlorry.plug;

import static org.junit.Assert.assertEquals;

import com.dravero.timberlorry.payload.Payload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GsonSerializerTest {

    static class Entry implements Payload {
        String tag = "net";
        int level = 3;
    }

    @Test
    public void serializesPayloadFields() {
        // The expected text keeps declaration order, tag before level, and writes the int
        // unquoted.
        assertEquals("{\"tag\":\"net\",\"level\":3}", new GsonSerializer().serialize(new Entry()));
    }
}
