package com.eltera.lib.common.bean;

import android.os.Parcelable;

/**
 * 描述: 可转换为 Parcelable 的对象
 */
public interface ParcelConvertible {
  /**
   * Implementers return an android.os.Parcelable form of themselves for use in Parcels and
   * Bundles.
   */
  Parcelable convertParcelable();
}
