package com.drarivan.live.app.main.bean;

/**
 * The code and message every server answer carries; 0 means the call succeeded.
 */
public class CommonBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
