/*
 * Serializable row model pairing a drawable resource id with a tab label, as bound by
 * MeTabAdapter.
 */
package com.eltera.customer.business.me;

import java.io.Serializable;

public class MeTabAboveAdBean implements Serializable {

    private static final long serialVersionUID = 2015632704684172587L;

    public int tabIconResId;
    public String tabName;

    public MeTabAboveAdBean(int tabIconResId, String tabName) {
        this.tabIconResId = tabIconResId;
        this.tabName = tabName;
    }
}
