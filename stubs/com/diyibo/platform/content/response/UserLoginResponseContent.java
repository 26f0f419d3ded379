package com.diyibo.platform.content.response;

/* Stand-in for the sign-in and pay platform: login's answer, with the session's sid. */
public class UserLoginResponseContent {
    public UserLoginResponseContent(ResponseState state, String sid) {
        this.state = state;
        this.data = new Data(sid);
    }

    public ResponseState getState() {
        return state;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        Data(String sid) {
            this.sid = sid;
        }

        public String getSid() {
            return sid;
        }

        private final String sid;
    }

    private final ResponseState state;
    private final Data data;
}
