package com.diyibo.platform.content.response;

/* Stand-in for the sign-in and pay platform: login verify's answer, with the user's id. */
public class UserLoginVerifyResponseContent {
    public UserLoginVerifyResponseContent(ResponseState state, String userid) {
        this.state = state;
        this.data = new Data(userid);
    }

    public ResponseState getState() {
        return state;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        Data(String userid) {
            this.userid = userid;
        }

        public String getUserid() {
            return userid;
        }

        private final String userid;
    }

    private final ResponseState state;
    private final Data data;
}
