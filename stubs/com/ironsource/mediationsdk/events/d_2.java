package com.ironsource.mediationsdk.events;

/**
 * Plain stand-in for the ad SDK's event record (ironSource's EventData) under the name the release
 * build gave it: event id (a), time (b) and extra data as a JSON string (c).
 */
public final class d_2 {
    private final int eventId;
    private final long timestamp;
    private final String additionalData;

    public d_2(int eventId, long timestamp, String additionalData) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.additionalData = additionalData;
    }

    public int a() {
        return eventId;
    }

    public long b() {
        return timestamp;
    }

    public String c() {
        return additionalData;
    }
}
