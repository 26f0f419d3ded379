package com.tencent.mm.sdk.openapi;

/* Stand-in for the chat app's share SDK: a web page to share. */
public class WXWebpageObject {
    public WXWebpageObject(String url) {
        this.webpageUrl = url;
    }

    public String webpageUrl;
}
