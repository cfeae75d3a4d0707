/*
 * Builds the JSON text of the user/login request from two sources: the common head and info blocks
 * come from the DataCollection, and a loginInfo block is copied from a LoginRequestData.
 * getProtocolStr sets the command before it builds the head, because getHead reads the command
 * value.
 */
package com.CalleTo.CalleTo.ProtocalProcess.User.Login;

import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;
import com.CalleTo.CalleTo.ProtocalUtil.JsonContructorBase;

import org.json.JSONObject;

public class LoginRequestDataConstructer extends JsonContructorBase 
{
	protected final String TAG_LOGININFO = "loginInfo";
	
	protected final String LABEL_LOGININFO_LOGINTYPE = "loginType";
	protected final String LABEL_LOGININFO_LOGINWAY = "loginWay";
	protected final String LABEL_LOGININFO_CODE = "code";
	
	private LoginRequestData loginRequestData = null;
	
	public LoginRequestDataConstructer(DataCollection dataSource,LoginRequestData loginRequestData)
	{
		super(dataSource);
		this.loginRequestData = loginRequestData;
	}
	
	@Override
	public String getProtocolStr() throws Exception 
	{
		JSONObject holder = new JSONObject();
		
		// Must run before getHead, which copies the current command value into the head.
		setCommandValue("user/login");
		
		holder = getHead(holder);
		holder.put("clientInfo", getClientJson());
        holder.put("mobileInfo", getMobileJson());	
        holder.put("serviceInfo", getServiceJson());
        holder.put("properties", getPropertiesJson());
        // The three fields are read from loginRequestData at this call, so changes made after
        // construction are still sent.
        holder.put(TAG_LOGININFO, getLoginInfo());
		
		return holder.toString();
	}
	
	protected final JSONObject getLoginInfo() throws Exception
	{
		JSONObject holder = new JSONObject();
	
		holder.put(LABEL_LOGININFO_LOGINTYPE, loginRequestData.loginType);
		holder.put(LABEL_LOGININFO_LOGINWAY, loginRequestData.loginWay);
		holder.put(LABEL_LOGININFO_CODE, loginRequestData.code);
		
		return holder;
	}
}
