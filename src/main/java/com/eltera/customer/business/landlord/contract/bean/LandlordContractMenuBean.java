/*
 * Three public string fields with no accessors and no checks; each stays null until assigned.
 */
package com.eltera.customer.business.landlord.contract.bean;

import java.io.Serializable;

/**
 * A menu button of a landlord's contract: its icon, name and the page it opens.
 */
public class LandlordContractMenuBean implements Serializable {
    public String icon;
    public String name;
    public String url;
}
