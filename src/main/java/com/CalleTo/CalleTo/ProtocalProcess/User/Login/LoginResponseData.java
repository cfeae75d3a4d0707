/*
 * Result of a login reply: the shared code, tips and uid, plus the user fields from loginResult,
 * each empty until the parser fills it.
 */
package com.CalleTo.CalleTo.ProtocalProcess.User.Login;

import com.CalleTo.CalleTo.ProtocalProcess.Default.CommonResult;

public class LoginResponseData 
{
	public CommonResult commonResult = new CommonResult();
	public LoginResult loginResult = new LoginResult();
	
	public class LoginResult
	{
		public String loginType = "";
	    public String loginWay = "";
	    public String access_token = "";
	    public String name = "";
	    public String userid = "";
	    public String nick = "";
	    public String sex = "";
	}
}
