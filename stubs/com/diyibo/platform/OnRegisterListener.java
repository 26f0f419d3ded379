package com.diyibo.platform;

import com.diyibo.platform.content.response.ResponseRegister;

/* Stand-in for the sign-in and pay platform: where Platform's answer goes. */
public abstract class OnRegisterListener {
    public abstract void finishRegister(ResponseRegister response);
}
