package cn.brimetec.chat.kit.common;

/**
 * A result and its error code; errorCode 0 means success.
 */
public class OperateResult<T> {
    private T result;
    private int errorCode;

    /**
     * Nothing ties the two together: a non-zero errorCode may still come with a result.
     */
    public OperateResult(T result, int errorCode) {
        this.result = result;
        this.errorCode = errorCode;
    }

    public T getResult() {
        return result;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
