/*
 * Collects the seven string fields for booking a room viewing, including the SMS code, into one
 * serializable request body.
 */
package com.eltera.customer.api.body;

import java.io.Serializable;

/**
 * 预约看房请求body
 */
public class RoomAppointmentBody implements Serializable {

    private static final long serialVersionUID = 8208244562952049764L;
    public String city_id;

    public String room_id;

    public String name;

    public String mobile;

    public String sms_code;

    public String daikan_date;

    public String note;

    /**
     * All seven parameters are Strings, so swapping two of them, such as mobile and sms_code,
     * still compiles but sends the wrong values.
     */
    public RoomAppointmentBody(String city_id, String room_id, String name, String mobile, String sms_code, String daikan_date, String note) {
        this.city_id = city_id;
        this.room_id = room_id;
        this.name = name;
        this.mobile = mobile;
        this.sms_code = sms_code;
        this.daikan_date = daikan_date;
        this.note = note;
    }
}
