/*
 * Handles a Platform login response. A success does not report yet: it starts session
 * verification, and LoginVerifyListener sends the final result.
 */
package com.android.GameLua;

import com.diyibo.platform.OnLoginListener;
import com.diyibo.platform.content.response.ResponseState;
import com.diyibo.platform.content.response.UserLoginResponseContent;

final class LoginListener extends OnLoginListener{
	public void finishLogin(final UserLoginResponseContent response) {
		String result = "";

		String displayMessage = "登录";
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
		//显示返回结果
		String pass = ("result="+result+
				           "@@message="+displayMessage);
		// response is non-null on this path, so its sid can be passed on to GameLua.setPayParam.
		if("succeed".equals(result)) {
			// 登录成功后继续用sid处理，不在此回调
			GameLua.setPayParam(response.getData().getSid());
			return;
		}
		else
		{
			// The empty sid key gives failures the same keys as the verified result, for example
			// "result=fail@@message=登录@@sid=".
			pass+="@@sid=";
		}
		GameLua.instance.runOnGLThread(new LoginRunnable(pass));
	}
}
