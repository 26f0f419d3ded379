package com.diyibo.platform;

import com.diyibo.platform.content.response.UserHandRegisterResponseContent;

/* Stand-in for the sign-in and pay platform: where Platform's answer goes. */
public abstract class OnHandRegListener {
    public abstract void finishHandRegister(UserHandRegisterResponseContent response);
}
