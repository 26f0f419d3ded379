/*
 * Maps a Platform pay response to succeed, cancel or fail and sends "result=...@@message=..." to
 * JniTestHelper.setJstfPayBack on the GL thread.
 */
package com.android.GameLua;

import com.diyibo.platform.OnPayListener;
import com.diyibo.platform.content.response.PayResponseContent;
import com.diyibo.platform.content.response.ResponseState;

final class PayListener extends OnPayListener{
	public void finishPay(final PayResponseContent response) {
		String result = "";
		String message = "";

		// There is no null check here, so response and its state must be non-null.
		int resultCode = response.getState().getCode();
		if(resultCode == ResponseState.SUCCESS) { //通过state.code 判断返回结果
			result = "succeed";
		} else if (resultCode == ResponseState.CANCEL_PAY) {
			result = "cancel";
		} else {
			result = "fail";
			// Only failures carry a message, so a cancel gives "result=cancel@@message=".
			message = response.getState().getMsg();
		}

		final String pass = "result="+ result +
				                  "@@message="+message;
		GameLua.instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				JniTestHelper.setJstfPayBack(pass);
			}
		});
	}
}
