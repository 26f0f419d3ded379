package com.iapppay.mpay.ifmgr;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/* Stand-in for the billing SDK: it keeps what it is given and answers every payment unpaid. */
public class SDKApi {
    public static final int UNPAID = 1003;
    static int orientation;
    static String appId;

    public static void init(Activity activity, int orientation, String appId) {
        Log.i("SDKApi", "init " + appId);
        SDKApi.orientation = orientation;
        SDKApi.appId = appId;
    }

    public static void preGettingData(Context context, String appId) {
        SDKApi.appId = appId;
    }

    public static void startPay(Activity activity, String paramUrl, IPayResultCallback callback) {
        Log.i("SDKApi", "startPay " + paramUrl);
        callback.onPayResult(UNPAID, null, "unpaid");
    }
}
