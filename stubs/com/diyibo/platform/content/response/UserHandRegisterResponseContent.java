package com.diyibo.platform.content.response;

/* Stand-in for the sign-in and pay platform: an answer with its state alone. */
public class UserHandRegisterResponseContent {
    public UserHandRegisterResponseContent(ResponseState state) {
        this.state = state;
    }

    public ResponseState getState() {
        return state;
    }

    private final ResponseState state;
}
