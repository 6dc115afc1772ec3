/*
 * Holds one group of evaluation tags: an integer value, a title and the tag strings in datas.
 */
package com.eltera.customer.business.evaluate.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

/**
 * 评价标签数据
 */
@Parcelable
public class EvaluateTagsBean extends BaseBean {
    public int value;
    public String title;
    public List<String> datas;
}
