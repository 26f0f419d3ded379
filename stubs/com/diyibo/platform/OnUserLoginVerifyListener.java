package com.diyibo.platform;

import com.diyibo.platform.content.response.UserLoginVerifyResponseContent;

/* Stand-in for the sign-in and pay platform: where Platform's answer goes. */
public abstract class OnUserLoginVerifyListener {
    public abstract void finishLoginVerify(UserLoginVerifyResponseContent response);
}
