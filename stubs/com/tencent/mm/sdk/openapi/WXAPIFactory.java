package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

/* Stand-in for the chat app's share SDK, whose app isn't here: a request goes to the log. */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registeredAppId;

            public boolean registerApp(String appId) {
                Log.i("WXAPI", "registerApp " + appId);
                this.registeredAppId = appId;
                return true;
            }

            public boolean sendReq(SendMessageToWX.Req req) {
                Log.i("WXAPI", "sendReq scene=" + req.scene + " title=" + req.message.title
                        + " description=" + req.message.description + " url=" + req.message.mediaObject.webpageUrl);
                return this.registeredAppId != null;
            }
        };
    }
}
