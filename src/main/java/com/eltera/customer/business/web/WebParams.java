/*
 * Carries every option for one web screen: the URL, toolbar and title display, full screen, an
 * extra menu item, and whether sharing may show. It is built only through WebParamsBuilder,
 * serialized into fragment arguments, and read by WebActivity and WebFragment.
 */
package com.eltera.customer.business.web;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import java.io.Serializable;

public class WebParams implements Serializable {
    private static final long serialVersionUID = 3669105140099376147L;

    /**
     * These field defaults are replaced by the private constructor, which copies every value from
     * the builder.
     */
    public String url;
    public boolean showToolBar = true;
    /**
     * -1 means unset; WebFragment then uses its default navigation color.
     */
    public int toolBarBgColor;
    public boolean showTitle;
    public String title;
    public boolean fullScreen;
    public WebMenuItem webMenuItem;
    public boolean showShare = true;

    private WebParams(WebParamsBuilder builder) {
        this.url = builder.url;
        this.showToolBar = builder.showToolBar;
        this.toolBarBgColor = builder.toolBarBgColor;
        this.showTitle = builder.showTitle;
        this.title = builder.title;
        this.fullScreen = builder.fullScreen;
        this.webMenuItem = builder.webMenuItem;
        this.showShare = builder.showShare;
    }

    @Override
    public String toString() {
        return "WebParams{" +
                "url='" + url + '\'' +
                ", showToolBar=" + showToolBar +
                ", toolBarBgColor=" + toolBarBgColor +
                ", showTitle=" + showTitle +
                ", title='" + title + '\'' +
                ", fullScreen=" + fullScreen +
                ", webMenuItem=" + webMenuItem +
                '}';
    }

    /**
     * Defaults: toolbar, title and share shown, full screen off, and color -1 meaning unset. There
     * is no title or menu item until build fills them.
     */
    public static class WebParamsBuilder {
        private String url;
        private boolean showToolBar = true;
        private int toolBarBgColor = -1;
        private boolean showTitle = true;
        private String title;
        private boolean fullScreen = false;
        private WebMenuItem webMenuItem;
        private boolean showShare = true;

        /**
         * A null URL is accepted here; build turns it into an empty string.
         */
        public WebParamsBuilder (String url) {
            this.url = url;
        }

        public WebParamsBuilder setShowToolBar(boolean show) {
            this.showToolBar = show;
            return this;
        }

        public WebParamsBuilder setToolBarBgColor(@ColorInt int color) {
            this.toolBarBgColor = color;
            return this;
        }

        public WebParamsBuilder setShowTitle(boolean show) {
            this.showTitle = show;
            return this;
        }

        public WebParamsBuilder setTitle(@NonNull String title) {
            this.title = title;
            return this;
        }

        public WebParamsBuilder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public WebParamsBuilder setShowShare(boolean showShare) {
            this.showShare = showShare;
            return this;
        }

        public WebParamsBuilder setWebMenuItem(@NonNull WebMenuItem webMenuItem) {
            this.webMenuItem = webMenuItem;
            return this;
        }

        /**
         * After build, no string or menu item field is null. A missing url or title becomes empty,
         * and a missing menu item becomes an empty one, so readers need no null checks.
         */
        public WebParams build() {
            if (url == null) {
                url = "";
            }

            if (title == null) {
                title = "";
            }

            if (webMenuItem == null) {
                webMenuItem = new WebMenuItem.WebMenuItemBuilder().build();
            }

            return new WebParams(this);
        }
    }
}
