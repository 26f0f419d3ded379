package com.diyibo.platform;

import com.diyibo.platform.content.response.PayResponseContent;
import com.diyibo.platform.content.response.ResponseRegister;
import com.diyibo.platform.content.response.ResponseState;
import com.diyibo.platform.content.response.UserHandRegisterResponseContent;
import com.diyibo.platform.content.response.UserLoginResponseContent;
import com.diyibo.platform.content.response.UserLoginVerifyResponseContent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/* Stand-in for the sign-in and pay platform's entry: accounts live in memory, each call answers its listener
 * at once, and pay answers unpaid. */
public class Platform {
    private static final Map<String, String> passwords = new HashMap<String, String>();
    private static final Map<String, String> userids = new HashMap<String, String>();
    private static final Map<String, String> sessions = new HashMap<String, String>();

    public static void oneKeyRegister(OnRegisterListener listener) {
        String name = "guest" + UUID.randomUUID().toString().substring(0, 8);
        String password = UUID.randomUUID().toString().substring(0, 8);
        register(name, password);
        listener.finishRegister(new ResponseRegister(new ResponseState(ResponseState.SUCCESS, ""), name, password));
    }

    public static void handRegister(String name, String password, OnHandRegListener listener) {
        ResponseState state = new ResponseState(ResponseState.SUCCESS, "");
        if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
            state = new ResponseState(ResponseState.FAIL, "name and password are required");
        } else if (passwords.containsKey(name)) {
            state = new ResponseState(ResponseState.FAIL, "name is taken");
        } else {
            register(name, password);
        }
        listener.finishHandRegister(new UserHandRegisterResponseContent(state));
    }

    public static void login(String name, String password, OnLoginListener listener) {
        if (password == null || !password.equals(passwords.get(name))) {
            listener.finishLogin(new UserLoginResponseContent(
                    new ResponseState(ResponseState.FAIL, "wrong name or password"), null));
            return;
        }
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, name);
        listener.finishLogin(new UserLoginResponseContent(new ResponseState(ResponseState.SUCCESS, ""), sid));
    }

    public static void loginVerify(String sid, OnUserLoginVerifyListener listener) {
        String name = sessions.get(sid);
        ResponseState state = name == null ? new ResponseState(ResponseState.FAIL, "unknown sid")
                : new ResponseState(ResponseState.SUCCESS, "");
        listener.finishLoginVerify(new UserLoginVerifyResponseContent(state, userids.get(name)));
    }

    public static void pay(String exorderno, String price, OnPayListener listener) {
        listener.finishPay(new PayResponseContent(new ResponseState(ResponseState.CANCEL_PAY, "")));
    }

    private static void register(String name, String password) {
        passwords.put(name, password);
        userids.put(name, String.valueOf(userids.size() + 1));
    }
}
