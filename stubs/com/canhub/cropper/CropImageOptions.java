package com.canhub.cropper;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.parcel.MultiParcelableCreator;

import codes.Codes;

import crop.AspectRatioMode;
import crop.CropShape;
import crop.Guidelines;
import crop.ScaleType;

import java.util.List;

/**
 * Stand-in for the image cropper's options: its 69 values, kept in constructor order, and their
 * parcel form, the one its creator reads. LAYOUT gives each value's form: Z boolean as an int, E
 * enum by name, F float, I int, C CharSequence, N nullable Integer (a flag, then the value), P
 * Parcelable, S String, L string list.
 */
public final class CropImageOptions implements Parcelable {
    public static final Parcelable.Creator<CropImageOptions> CREATOR = new MultiParcelableCreator(16);
    static final String LAYOUT = "ZZEEFFFEEZZZIZZZIFZIIFIFFFIIFIIIIIIIICINPEIIIEZPIZZZIZZCIZZSLFISINNNN";
    public final Object[] values;

    public CropImageOptions(
            boolean p1, boolean p2, Guidelines p3, CropShape p4, float p5, float p6, float p7, ScaleType p8,
            AspectRatioMode p9, boolean p10, boolean p11, boolean p12, int p13, boolean p14, boolean p15,
            boolean p16, int p17, float p18, boolean p19, int p20, int p21, float p22, int p23, float p24,
            float p25, float p26, int p27, int p28, float p29, int p30, int p31, int p32, int p33, int p34,
            int p35, int p36, int p37, CharSequence p38, int p39, Integer p40, Uri p41,
            Bitmap.CompressFormat p42, int p43, int p44, int p45, Codes p46, boolean p47, Rect p48, int p49,
            boolean p50, boolean p51, boolean p52, int p53, boolean p54, boolean p55, CharSequence p56,
            int p57, boolean p58, boolean p59, String p60, List<String> p61, float p62, int p63, String p64,
            int p65, Integer p66, Integer p67, Integer p68, Integer p69) {
        // Each value is kept only in this array, in argument order, whereas the cropper library's
        // options class gives each value its own named field.
        values = new Object[] {p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17,
                p18, p19, p20, p21, p22, p23, p24, p25, p26, p27, p28, p29, p30, p31, p32, p33, p34, p35,
                p36, p37, p38, p39, p40, p41, p42, p43, p44, p45, p46, p47, p48, p49, p50, p51, p52, p53,
                p54, p55, p56, p57, p58, p59, p60, p61, p62, p63, p64, p65, p66, p67, p68, p69};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel out, int flags) {
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            switch (LAYOUT.charAt(i)) {
                case 'Z' -> out.writeInt((Boolean) value ? 1 : 0);
                case 'I' -> out.writeInt((Integer) value);
                case 'F' -> out.writeFloat((Float) value);
                case 'E' -> out.writeString(((Enum<?>) value).name());
                case 'C' -> TextUtils.writeToParcel((CharSequence) value, out, flags);
                case 'P' -> out.writeParcelable((Parcelable) value, flags);
                case 'S' -> out.writeString((String) value);
                case 'L' -> out.writeStringList((List<String>) value);
                default -> {
                    out.writeInt(value == null ? 0 : 1);
                    if (value != null) {
                        out.writeInt((Integer) value);
                    }
                }
            }
        }
    }
}
