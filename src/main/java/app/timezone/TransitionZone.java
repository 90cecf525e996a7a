package app.timezone;

import app.zones.Zone;

/**
 * A time zone that carries out DST transitions using rules.
 */
public final class TransitionZone extends Zone {

    /** The standard offset. */
    public final int offset;

    /** The rule used for starting DST changes. */
    public final TransitionRule startRule;

    /** The rule used for stopping DST changes. */
    public final TransitionRule endRule;


    /**
     * Constructs an instance from the given rules and offsets.
     *
     * @param name the time zone ID
     * @param offset the offset
     * @param startRule the start rule
     * @param endRule the end rule
     */
    public TransitionZone(String name, int offset, TransitionRule startRule, TransitionRule endRule) {
        super(name);
        this.offset = offset;
        this.startRule = startRule;
        this.endRule = endRule;
    }

    @Override
    public int getOffset(long millis) {
        // Total offset is the standard offset plus the saving of the rule in force, e.g. 3600000 +
        // 3600000 = 7200000.
        return offset + selectRule(millis).saveMillis;
    }

    @Override
    public int getStandardOffset(long millis) {
        return offset;
    }

    /**
     * Returns false as this is a time zone with DST.
     *
     * @return false
     */
    @Override
    public boolean isFixed() {
        return false;
    }

    @Override
    public long nextTransition(final long start) {
        long a = start;
        long b = start;
        try {
            // The start rule is evaluated under the end rule's saving, the saving in force just
            // before the start rule takes effect.
            a = startRule.next(offset, endRule.saveMillis, start);
            // A positive start giving a negative result means the long wrapped, so the candidate
            // falls back to start.
            if (start > 0 && a < 0) {
                a = start; // fix overflow
            }
        } catch (IllegalArgumentException | ArithmeticException ignored) {
        }
        try {
            b = endRule.next(offset, startRule.saveMillis, start);
            if (start > 0 && b < 0) {
                b = start; // fix overflow
            }
        } catch (IllegalArgumentException | ArithmeticException ignored) {
        }
        // The earlier of the two candidates is the next transition. A rule that failed keeps start
        // as its candidate.
        return a > b ? b : a;
    }

    @Override
    public long previousTransition(final long start) {
        // Searching from start + 1 and subtracting 1 on return yields the instant just before the
        // later of the two previous transitions.
        long end = start + 1;
        long a = end;
        long b = end;
        try {
            a = startRule.previous(offset, endRule.saveMillis, end);
            // A negative end giving a positive result means the long wrapped, so the candidate
            // falls back to end.
            if (end < 0 && a > 0) {
                a = end; // fix overflow
            }
        } catch (IllegalArgumentException | ArithmeticException ignored) {
        }
        try {
            b = endRule.previous(offset, startRule.saveMillis, end);
            if (end < 0 && b > 0) {
                b = end; // fix overflow
            }
        } catch (IllegalArgumentException | ArithmeticException ignored) {
        }
        return (a > b ? a : b) - 1;
    }


    /**
     * Gets the name key for the specified time.
     *
     * @param millis the milliseconds
     * @return the name key
     */
    @Override
    public String getNameKey(final long millis) {
        return selectRule(millis).nameKey;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof TransitionZone) {
            TransitionZone other = (TransitionZone) object;
            return (id.equals(other.id))
                    && offset == other.offset
                    && startRule.equals(other.startRule)
                    && endRule.equals(other.endRule);
        }
        return false;
    }

    /**
     * Selects whichever of the rules that is in action at the specified time.
     *
     * @param millis the milliseconds
     * @return the rule
     */
    public final TransitionRule selectRule(final long millis) {
        long a = millis;
        long b = millis;
        try {
            a = startRule.next(offset, endRule.saveMillis, millis);
        } catch (IllegalArgumentException | ArithmeticException ignored) {
        }
        try {
            b = endRule.next(offset, startRule.saveMillis, millis);
        } catch (IllegalArgumentException | ArithmeticException ignored) {
        }
        // If the end rule's transition comes first, the start rule is the one in force now. A tie,
        // such as both lookups failing and keeping millis, selects the end rule.
        return a > b ? startRule : endRule;
    }
}
