package com.iapppay.mpay.ifmgr;

/* Stand-in for the billing SDK: where a payment's result goes. */
public interface IPayResultCallback {
    void onPayResult(int resultCode, String signValue, String resultInfo);
}
