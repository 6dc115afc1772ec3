package com.eltera.lib.common.bean;

import com.baoyz.pg.PG;
import com.baoyz.pg.Parcelable;

/**
 * 描述: 可通过 PG 转换为 Parcelable 的基础 Bean
 */
@Parcelable
public class BaseBean implements ParcelConvertible {
    /**
     * Subclasses inherit this method, so each one passes its own runtime instance to PG.
     */
    @Override
    public android.os.Parcelable convertParcelable() {
        return PG.convertParcelable(this);
    }
}
