/*
 * Holds the login type, way and code that the login request sends.
 */
package com.CalleTo.CalleTo.ProtocalProcess.User.Login;

public class LoginRequestData
{
	public String loginType = "AuthCode";
public String loginWay = "BAIDU";
public String code = "25146846316548";
}
