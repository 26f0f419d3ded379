package com.diyibo.platform.content.response;

/* Stand-in for the sign-in and pay platform: one-key register's answer, with the new account. */
public class ResponseRegister {
    public ResponseRegister(ResponseState state, String username, String password) {
        this.state = state;
        this.data = new Data(username, password);
    }

    public ResponseState getState() {
        return state;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        Data(String username, String password) {
            this.username = username;
            this.password = password;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        private final String username;
        private final String password;
    }

    private final ResponseState state;
    private final Data data;
}
