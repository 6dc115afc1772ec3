/*
 * Coordinates are kept as strings, so a caller must parse latitude and longitude before using them
 * as numbers.
 */
package com.eltera.customer.business.city;

import java.io.Serializable;

/**
 * A city of the server's city list.
 */
public class CityBean implements Serializable {
    public String id;
    public String name;
    /** The name as shown in the list and the title bar. */
    public String shortName;
    public String latitude;
    public String longitude;
}
