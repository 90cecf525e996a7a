package c9

import android.os.Parcelable

import parcel.TypedParcelCreator

/** The merged data-model creator under the name the stock-photo models use; callers cast it to their type. */
class s_2(kind: Int) : Parcelable.Creator<Parcelable> by TypedParcelCreator(kind)
