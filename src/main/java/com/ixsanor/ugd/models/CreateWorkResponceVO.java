/*
 * Wraps one message string with a getter and setter; the message is null until set.
 */
package com.ixsanor.ugd.models;

public class CreateWorkResponceVO {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
