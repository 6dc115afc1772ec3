/*
 * Lets a BaseEvent travel through an Android Parcel. The CREATOR rebuilds instances by handing the
 * parcel to PGUtils.read, and writeToParcel hands this object to PGUtils.write. A copy constructor
 * fills a new wrapper from any BaseEvent through PGUtils.clone.
 */
package com.eltera.lib.common.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class BaseEvent$$Parcelable extends BaseEvent implements Parcelable {
  public static final Parcelable.Creator<BaseEvent$$Parcelable> CREATOR = new Parcelable.Creator<BaseEvent$$Parcelable>() {
    @Override
    public BaseEvent$$Parcelable createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }

    @Override
    public BaseEvent$$Parcelable[] newArray(int size) {
      return newTypedArray(size);
    }

    public BaseEvent$$Parcelable readFromParcel(Parcel parcel) {
      return new BaseEvent$$Parcelable(parcel);
    }

    public BaseEvent$$Parcelable[] newTypedArray(int size) {
      return new BaseEvent$$Parcelable[size];
    }
  };

  public BaseEvent$$Parcelable(Parcel parcel) {
    PGUtils.read(this, parcel);
  }

  /**
   * Wraps an existing BaseEvent so that it can be parcelled; PGUtils.clone copies from object into
   * this.
   */
  public BaseEvent$$Parcelable(BaseEvent object) {
    PGUtils.clone(object, this);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    PGUtils.write(this, parcel);
  }
}
