package com.diyibo.platform;

import com.diyibo.platform.content.response.PayResponseContent;

/* Stand-in for the sign-in and pay platform: where Platform's answer goes. */
public abstract class OnPayListener {
    public abstract void finishPay(PayResponseContent response);
}
