/*
 * Checks that EntityUtil.gson writes a Joda DateTime field to JSON and reads it back as the same
 * instant.
 */
package com.dravivan.seller.jpush.model.util;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import org.junit.Test;

public class EntityUtilTest {

    static class Stamped {
        DateTime time;
    }

    @Test
    public void dateTimeFieldsAreWrittenAndReadBack() {
        Stamped stamped = new Stamped();
        stamped.time = new DateTime(2026, 12, 17, 12, 30, 0);
        Stamped back = EntityUtil.gson.fromJson(EntityUtil.gson.toJson(stamped), Stamped.class);
        // Millis are compared because DateTime.equals also compares chronology and zone.
        assertEquals(stamped.time.getMillis(), back.time.getMillis());
    }
}
