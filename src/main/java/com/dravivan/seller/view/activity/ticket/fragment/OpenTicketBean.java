/*
 * Holds the reply to an invoice-opening request as two plain strings, status and msg, whose
 * toString quotes both, so a null prints as 'null'.
 */
package com.dravivan.seller.view.activity.ticket.fragment;

import java.io.Serializable;

/**
 * Reply of ApplyOpenInvoice: only status and msg are read.
 */
public class OpenTicketBean implements Serializable {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "OpenTicketBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
