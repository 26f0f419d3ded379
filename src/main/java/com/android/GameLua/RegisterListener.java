/*
 * Turns a Platform one-key registration response into a result string for
 * JniTestHelper.setJstfOneKeyRegisterBack on the GL thread. On success it includes the generated
 * credentials.
 */
package com.android.GameLua;

import com.diyibo.platform.OnRegisterListener;
import com.diyibo.platform.content.response.ResponseRegister;
import com.diyibo.platform.content.response.ResponseState;

final class RegisterListener extends  OnRegisterListener{
	public void finishRegister(final ResponseRegister response) {
		String result = "";

		String displayMessage = "一键注册";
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
		String pass = ("result="+result+
							"@@message="+displayMessage);
		if("succeed".equals(result)) {
			// For example "result=succeed@@message=一键注册@@username=u@@password=p". A failure
			// carries no credential keys.
			pass += ("@@username="+response.getData().getUsername()+
					   "@@password="+response.getData().getPassword());
		}
		
		final String pass_val = pass;
		GameLua.instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				JniTestHelper.setJstfOneKeyRegisterBack(pass_val);
			}
		});
	}
}
