package com.tencent.mm.sdk.openapi;

/* Stand-in for the chat app's share SDK: the handle that shares. */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(SendMessageToWX.Req req);
}
