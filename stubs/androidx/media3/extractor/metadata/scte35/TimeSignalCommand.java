package androidx.media3.extractor.metadata.scte35;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

/** Stand-in for media3's SCTE-35 time signal command: its two times and its parcel form. */
public final class TimeSignalCommand implements Parcelable {
    public static final Parcelable.Creator<TimeSignalCommand> CREATOR = new MultiParcelableCreator(9);
    public final long ptsTime;
    public final long playbackPositionUs;

    /**
     * Media3 keeps this constructor private and extends SpliceCommand; the stub does neither.
     */
    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(ptsTime);
        out.writeLong(playbackPositionUs);
    }
}
