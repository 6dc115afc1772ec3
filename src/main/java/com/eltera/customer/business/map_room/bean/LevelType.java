/*
 * Maps each map query level to the integer type sent with room info requests.
 */
package com.eltera.customer.business.map_room.bean;

public enum LevelType {

    NONE(0),
    DISTRICT(1),
    BUSINESS(2),
    COMMUNITY(3);

    public Integer type;

    LevelType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
