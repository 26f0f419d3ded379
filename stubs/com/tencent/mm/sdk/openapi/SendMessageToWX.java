package com.tencent.mm.sdk.openapi;

/* Stand-in for the chat app's share SDK: the request that sends a message. */
public class SendMessageToWX {
    public static class Req {
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
