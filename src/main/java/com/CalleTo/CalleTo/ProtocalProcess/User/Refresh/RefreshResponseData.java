/*
 * Result of a token refresh reply: the shared code, tips and uid, plus the returned token way and
 * access token.
 */
package com.CalleTo.CalleTo.ProtocalProcess.User.Refresh;

import com.CalleTo.CalleTo.ProtocalProcess.Default.CommonResult;

public class RefreshResponseData 
{
	public CommonResult commonResult = new CommonResult();
	public TokenInfo tokenInfo = new TokenInfo();
	
	public class TokenInfo
	{
		public String tokenWay = "";
	    public String access_token = "";
	}
}
