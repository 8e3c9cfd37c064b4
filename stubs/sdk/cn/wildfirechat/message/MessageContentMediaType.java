// Stand-in for the Wildfire IM client SDK's media type of an uploaded file (sent as the "type" of an upload).
package cn.wildfirechat.message;

public enum MessageContentMediaType {
    PORTRAIT(0);

    private final int value;

    MessageContentMediaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
