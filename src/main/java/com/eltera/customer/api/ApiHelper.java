/*
 * Forwards an event id and a badge refresh from the me tab to ApiRequester and adds nothing of its
 * own.
 */
package com.eltera.customer.api;

/**
 * Short forms of the ApiRequester calls the "me" tab makes.
 */
public class ApiHelper {

    /**
     * 归档打点
     */
    public static void report(String eventId) {
        ApiRequester.logEvent(eventId);
    }

    /**
     * 刷新消息角标
     */
    public static void refresh() {
        ApiRequester.syncMessageState();
    }
}
