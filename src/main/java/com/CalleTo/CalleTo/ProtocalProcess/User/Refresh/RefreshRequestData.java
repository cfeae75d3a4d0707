/*
 * Holds the token way and access token that the refresh request sends.
 */
package com.CalleTo.CalleTo.ProtocalProcess.User.Refresh;

public class RefreshRequestData
{
	public String tokenWay = "360";
	public String access_token = "25146846316548";
}
