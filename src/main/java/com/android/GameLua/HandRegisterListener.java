/*
 * Turns a Platform manual-registration response into "result=succeed|fail@@message=..." and passes
 * it to JniTestHelper.setJstfRegisterBack on the GL thread. A null response fails with the default
 * message; otherwise a non-empty state message replaces the default.
 */
package com.android.GameLua;

import com.diyibo.platform.OnHandRegListener;
import com.diyibo.platform.content.response.ResponseState;
import com.diyibo.platform.content.response.UserHandRegisterResponseContent;

final class HandRegisterListener extends  OnHandRegListener{
	public void finishHandRegister(final UserHandRegisterResponseContent response) {
		
		String result = "";

		String displayMessage = "注册";
		if(response == null) {
			result = "fail";
		} else {

			if(!response.getState().getMsg().equals("")) {
				displayMessage = response.getState().getMsg();
			}
			
			int resultCode = response.getState().getCode();
			if(resultCode == ResponseState.SUCCESS) { //通过state.code 判断返回结果
				result = "succeed";
			} else {
				result = "fail";
			}
		}

		// For example, success with an empty state message gives "result=succeed@@message=注册".
		final String pass = "result="+result+
		                       "@@message="+displayMessage;
		GameLua.instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				JniTestHelper.setJstfRegisterBack(pass);
			}
		});
	}

}
