package cn.brimetec.chat.kit.net.base;

/**
 * The status part of every server answer: code 0 means ok, message says why otherwise.
 */
public class StatusResult {
    /**
     * Stays 0 when the answer has no code, and 0 reads as ok.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
