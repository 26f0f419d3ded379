package com.diyibo.platform.content.response;

/* Stand-in for the sign-in and pay platform: how a call ended. */
public class ResponseState {
    public static final int SUCCESS = 0;
    public static final int FAIL = 1;
    public static final int CANCEL_PAY = 2;

    public ResponseState(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    private final int code;
    private final String msg;
}
