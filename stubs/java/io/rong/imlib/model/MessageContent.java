// Stand-in for io.rong.imlib.model.MessageContent of the RongCloud IMLib SDK: base of every message payload.
// Subclasses give encode() (JSON bytes) and, by convention, a constructor taking those bytes.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    public abstract byte[] encode();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
