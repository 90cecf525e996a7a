package app.zones;

import org.joda.time.DateTimeZone;

/** Joda-Time's DateTimeZone under the name the release build gave it, with its id as a field. */
public abstract class Zone extends DateTimeZone {
    public final String id;

    protected Zone(String id) {
        super(id);
        this.id = id;
    }
}
