/*
 * Holds the choices for the cleaning form: an address and a mobile number to prefill, the area,
 * date and duration lists, and a price table. Each of the three nested types holds one label and
 * value pair. A price is found by passing an area's value to prices, e.g.
 * prices.get(area.getValue()), which gives null for an area the map lacks. No method holds logic.
 */
package com.eltera.customer.business.cleaning.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Initial data of the cleaning form. prices maps an area's text (AreasBean.value) to its price. Lists may be null.
 */
public class CleaningInitDataResp implements Serializable {
    private String address;
    /**
     * A long holds digits only, so a leading zero or a plus sign cannot be kept; an 11-digit
     * number fits well within its range.
     */
    private long mobile;
    private List<AreasBean> areas;
    private List<DatesBean> dates;
    private List<DurationsBean> durations;
    /**
     * Keys and values are both text, so a price is shown as given or parsed before use.
     */
    private Map<String, String> prices;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getMobile() {
        return mobile;
    }

    public void setMobile(long mobile) {
        this.mobile = mobile;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    public List<DatesBean> getDates() {
        return dates;
    }

    public void setDates(List<DatesBean> dates) {
        this.dates = dates;
    }

    public List<DurationsBean> getDurations() {
        return durations;
    }

    public void setDurations(List<DurationsBean> durations) {
        this.durations = durations;
    }

    /**
     * Returns the held map itself; a change made through it changes this object.
     */
    public Map<String, String> getPrices() {
        return prices;
    }

    public void setPrices(Map<String, String> prices) {
        this.prices = prices;
    }

    /**
     * A cleaning area choice.
     */
    public static class AreasBean implements Serializable {
        /**
         * The nested classes are static, so each can be built without an enclosing
         * CleaningInitDataResp.
         */
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A service date choice.
     */
    public static class DatesBean implements Serializable {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A duration choice, offered for every date.
     */
    public static class DurationsBean implements Serializable {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
