package com.tencent.mm.sdk.openapi;

/* Stand-in for the chat app's share SDK: a message to share. */
public class WXMediaMessage {
    public WXWebpageObject mediaObject;
    public String title;
    public String description;
}
