/*
 * Builds a DateTimeZone from two yearly transition rules and probes it at known 2024 instants.
 * Each transition is probed one millisecond before and at the change, for the offset and the name
 * key, and nextTransition and previousTransition are checked from points between the changes.
 * Joda-Time then reads local hours through the zone.
 */
package app.timezone;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

public class TransitionZoneTest {
    // Central European rules: summer time from the last Sunday of March to the last Sunday of
    // October, both at 01:00 UTC.
    static final TransitionZone ZONE = new TransitionZone("Test/Central", 3600000,
            new TransitionRule("CEST", 3600000, 'u', 3, -1, 7, false, 3600000),
            new TransitionRule("CET", 0, 'u', 10, -1, 7, false, 3600000));

    /**
     * Parses an ISO instant and returns its epoch milliseconds in UTC.
     */
    static long utc(String instant) {
        return DateTime.parse(instant).withZone(DateTimeZone.UTC).getMillis();
    }

    @Test
    public void givesBothOffsetsAroundItsTransitionsAndFindsThem() {
        long spring = utc("2024-03-31T01:00:00Z");
        long autumn = utc("2024-10-27T01:00:00Z");

        // 3,600,000 ms is one hour: standard time holds until the spring instant, and the summer
        // offset of two hours starts exactly at it.
        assertEquals(3600000, ZONE.getOffset(spring - 1));
        assertEquals(7200000, ZONE.getOffset(spring));
        assertEquals(7200000, ZONE.getOffset(autumn - 1));
        assertEquals(3600000, ZONE.getOffset(autumn));
        // The standard offset stays one hour during summer time; only the full offset gains the
        // rule's saving.
        assertEquals(3600000, ZONE.getStandardOffset(spring));
        assertEquals("CEST", ZONE.getNameKey(spring));
        assertEquals("CET", ZONE.getNameKey(autumn));

        assertEquals(spring, ZONE.nextTransition(utc("2024-01-01T00:00:00Z")));
        assertEquals(autumn, ZONE.nextTransition(spring));
        // previousTransition expects the last millisecond of the old offset, spring − 1, and not
        // the instant of the change that nextTransition returns.
        assertEquals(spring - 1, ZONE.previousTransition(utc("2024-07-01T00:00:00Z")));
        assertEquals(autumn - 1, ZONE.previousTransition(utc("2025-01-01T00:00:00Z")));

        // Joda-Time reads local times through it: 01:00 UTC is 03:00 in summer time.
        assertEquals(3, new DateTime(spring, ZONE).getHourOfDay());
        // autumn − 1 is 00:59:59.999 UTC. Adding the summer offset of two hours gives 02:59, so
        // the local hour is 2.
        assertEquals(2, new DateTime(autumn - 1, ZONE).getHourOfDay());
    }
}
