package cj;

import java.time.Period;

/** Stand-in for a Period (threetenbp's, as java.time.Period) under the name the release build gave it: i = parse, h = getYears, f = getMonths. */
public final class q_2 {
    private final Period period;

    private q_2(Period period) {
        this.period = period;
    }

    public static q_2 i(String text) {
        return new q_2(Period.parse(text));
    }

    public int h() {
        return period.getYears();
    }

    public int f() {
        return period.getMonths();
    }
}
