/*
 * Makes BaseBean transferable through a Parcel: PGUtils copies a bean's fields in on construction,
 * writes them to the Parcel, and reads them back in the Parcel constructor, which CREATOR calls
 * when Android rebuilds the object.
 */
package com.eltera.lib.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class BaseBean$$Parcelable extends BaseBean implements android.os.Parcelable {
    public static final Creator<BaseBean$$Parcelable> CREATOR = new Creator<BaseBean$$Parcelable>() {
        public BaseBean$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseBean$$Parcelable(parcel);
        }

        public BaseBean$$Parcelable[] newArray(int size) {
            return new BaseBean$$Parcelable[size];
        }
    };

    public BaseBean$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    public BaseBean$$Parcelable(com.eltera.lib.common.bean.BaseBean baseBean) {
        PGUtils.clone(baseBean, this);
    }

    public int describeContents() {
        // Zero flags no special contents such as file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        PGUtils.write(this, parcel);
    }
}
