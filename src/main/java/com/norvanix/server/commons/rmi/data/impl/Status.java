package com.norvanix.server.commons.rmi.data.impl;

/**
 * Status response, with the status name and additional information.
 */
public class Status {
    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
