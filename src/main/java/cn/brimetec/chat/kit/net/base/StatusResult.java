package cn.brimetec.chat.kit.net.base;

/**
 * The status part of every server answer: code 0 means ok, message says why otherwise.
 */
public class StatusResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
