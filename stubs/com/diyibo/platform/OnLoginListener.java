package com.diyibo.platform;

import com.diyibo.platform.content.response.UserLoginResponseContent;

/* Stand-in for the sign-in and pay platform: where Platform's answer goes. */
public abstract class OnLoginListener {
    public abstract void finishLogin(UserLoginResponseContent response);
}
