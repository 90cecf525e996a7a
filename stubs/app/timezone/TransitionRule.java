package app.timezone;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;

/**
 * Stand-in for Joda-Time's DateTimeZoneBuilder.Recurrence (a private class): a yearly DST rule.
 * It falls on a day of a month (negative counts from the month's end), moved forward or back to a
 * day of the week when one is given (1 Monday to 7 Sunday, 0 none), at a time of day read in UTC
 * ('u'), standard time ('s') or wall time ('w'). From then, saveMillis is added to the offset.
 */
public final class TransitionRule {
    public final String nameKey;
    public final int saveMillis;
    private final char mode;
    private final int monthOfYear;
    private final int dayOfMonth;
    private final int dayOfWeek;
    private final boolean advanceDayOfWeek;
    private final int millisOfDay;

    public TransitionRule(String nameKey, int saveMillis, char mode, int monthOfYear, int dayOfMonth,
            int dayOfWeek, boolean advanceDayOfWeek, int millisOfDay) {
        this.nameKey = nameKey;
        this.saveMillis = saveMillis;
        this.mode = mode;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        this.dayOfWeek = dayOfWeek;
        this.advanceDayOfWeek = advanceDayOfWeek;
        this.millisOfDay = millisOfDay;
    }

    /** The first instant after the given one at which this rule takes effect. */
    public long next(int standardOffset, int saveMillis, long instant) {
        int offset = offset(standardOffset, saveMillis);
        long local = instant + offset;
        int year = ISOChronology.getInstanceUTC().year().get(local);
        long at = localTransition(year);
        if (at <= local) {
            at = localTransition(year + 1);
        }
        return at - offset;
    }

    /** The last instant before the given one at which this rule took effect. */
    public long previous(int standardOffset, int saveMillis, long instant) {
        int offset = offset(standardOffset, saveMillis);
        long local = instant + offset;
        int year = ISOChronology.getInstanceUTC().year().get(local);
        long at = localTransition(year);
        if (at >= local) {
            at = localTransition(year - 1);
        }
        return at - offset;
    }

    private int offset(int standardOffset, int saveMillis) {
        return mode == 'w' ? standardOffset + saveMillis : mode == 's' ? standardOffset : 0;
    }

    private long localTransition(int year) {
        LocalDate date = new LocalDate(year, monthOfYear, 1, ISOChronology.getInstanceUTC());
        // February 29 in a year that is not leap makes withDayOfMonth throw here, in both next and
        // previous; Joda's Recurrence instead moves on to the nearest leap year.
        date = dayOfMonth > 0 ? date.withDayOfMonth(dayOfMonth)
                : date.dayOfMonth().withMaximumValue().plusDays(dayOfMonth + 1);
        if (dayOfWeek != 0) {
            int shift = dayOfWeek - date.getDayOfWeek();
            if (advanceDayOfWeek && shift < 0) {
                shift += 7;
            } else if (!advanceDayOfWeek && shift > 0) {
                shift -= 7;
            }
            date = date.plusDays(shift);
        }
        return date.toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis() + millisOfDay;
    }
}
