package cn.brimetec.chat.kit.net.base;

/**
 * A whole server answer: {"code": int, "message": String, "result": T}.
 */
public class ResultWrapper<T> {
    private int code;
    private String message;
    private T result;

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

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
