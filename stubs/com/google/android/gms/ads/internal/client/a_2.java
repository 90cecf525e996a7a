package com.google.android.gms.ads.internal.client;

/** The release build's outlined StringBuilder helpers, under the name it gave them. */
public final class a_2 {
    private a_2() {
    }

    public static String q(StringBuilder sb, String text, char end) {
        return sb.append(text).append(end).toString();
    }

    public static String r(StringBuilder sb, String text, String end) {
        return sb.append(text).append(end).toString();
    }
}
