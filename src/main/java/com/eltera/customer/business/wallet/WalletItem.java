/*
 * Holds the key and the two texts of one wallet row. The fields are public and mutable, and the
 * constructor sets all three in the order key, title, subTitle.
 */
package com.eltera.customer.business.wallet;

import java.io.Serializable;

/**
 * One row of the wallet list: the key that onItemClick switches on, and the two texts shown.
 */
public class WalletItem implements Serializable {
    private static final long serialVersionUID = 4310571592381622719L;

    public String key;
    public String title;
    public String subTitle;

    public WalletItem(String key, String title, String subTitle) {
        this.key = key;
        this.title = title;
        this.subTitle = subTitle;
    }
}
