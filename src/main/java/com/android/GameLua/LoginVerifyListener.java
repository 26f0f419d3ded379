/*
 * Reports a Platform session check to the game through LoginRunnable, adding the sid captured at
 * construction. On success it also stores the numeric user id in GameLua.userID.
 */
package com.android.GameLua;

import com.diyibo.platform.OnUserLoginVerifyListener;
import com.diyibo.platform.content.response.ResponseState;
import com.diyibo.platform.content.response.UserLoginVerifyResponseContent;

final class LoginVerifyListener extends OnUserLoginVerifyListener {
	LoginVerifyListener(String sid)
	{
		this.sid = sid;
	}
	
	final String sid;
	public void finishLoginVerify(final UserLoginVerifyResponseContent response) {
		String result = "";


        String displayMessage = "验证登录";
		if(response == null) {
			result = "fail";
		} else {

			if(!response.getState().getMsg().equals("")) {
				displayMessage = response.getState().getMsg();
			}
			
			int resultCode = response.getState().getCode();
			if(resultCode == ResponseState.SUCCESS) { //通过state.code 判断返回结果
				result = "succeed";
				// getUserid must be decimal text. Otherwise Long.parseLong throws and no result
				// reaches the game.
				GameLua.userID = Long.parseLong(response.getData().getUserid());
			} else {
				result = "fail";
			}
		}
		//显示返回结果

		final String pass = ("result="+result+
				                 "@@message="+displayMessage+
				                 "@@sid="+sid);
		
		GameLua.instance.runOnGLThread(new LoginRunnable(pass));
	}
}
