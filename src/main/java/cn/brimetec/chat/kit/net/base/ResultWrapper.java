package cn.brimetec.chat.kit.net.base;

/**
 * A whole server answer: {"code": int, "message": String, "result": T}.
 */
public class ResultWrapper<T> extends StatusResult {
    /**
     * Filled by Gson from the "result" field; null when the answer has none.
     */
    private T result;

    public T getResult() {
        return result;
    }
}
