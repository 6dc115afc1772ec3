// Stand-in for the 7moor customer-service SDK (com.moor.imkf.model.entity), written from this
// app's callers: one customer-service queue ("peer") a chat can be opened with.
package com.moor.imkf.model.entity;

import java.io.Serializable;

public class Peer implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;

    public Peer() {
    }

    public Peer(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
