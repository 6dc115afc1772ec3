/*
 * Describes one extra toolbar action: a title, an icon resource and a URL that the fragment opens
 * through the router when the action is tapped. Only the builder creates instances.
 */
package com.eltera.customer.business.web;

import java.io.Serializable;

public class WebMenuItem implements Serializable {

    /**
     * Fixed id for the serialized form, since items travel inside WebParams in fragment arguments.
     */
    private static final long serialVersionUID = 2112268025222760924L;
    public String title;
    public int icon;
    public String url;


    private WebMenuItem(WebMenuItemBuilder builder) {
        this.title = builder.title;
        this.icon = builder.icon;
        this.url = builder.url;
    }

    public static class WebMenuItemBuilder {
        public String title;
        public int icon;
        public String url;

        public WebMenuItemBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public WebMenuItemBuilder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public WebMenuItemBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * A null title or URL becomes an empty string; an unset icon stays 0.
         */
        public WebMenuItem build() {
            if (this.title == null) {
                this.title = "";
            }

            if (this.url == null) {
                this.url = "";
            }

            return new WebMenuItem(this);
        }
    }
}
