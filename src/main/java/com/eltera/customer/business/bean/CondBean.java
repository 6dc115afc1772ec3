/*
 * Serializable pair of an id and a rent type, held by BannerBean as its cond field.
 */
package com.eltera.customer.business.bean;

import java.io.Serializable;

public class CondBean implements Serializable {

    private static final long serialVersionUID = -7659426947869792354L;

    public String id;
    public String rent_type;
}
