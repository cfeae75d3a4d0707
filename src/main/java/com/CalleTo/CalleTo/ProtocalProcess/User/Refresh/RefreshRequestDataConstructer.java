/*
 * Builds the JSON text of the user/refreshtoken request: the common head and info blocks, then a
 * tokenInfo block with the token way and access token taken from a RefreshRequestData.
 */
package com.CalleTo.CalleTo.ProtocalProcess.User.Refresh;

import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;
import com.CalleTo.CalleTo.ProtocalUtil.JsonContructorBase;

import org.json.JSONObject;

public class RefreshRequestDataConstructer extends JsonContructorBase 
{
	protected final String TAG_TOKENINFO = "tokenInfo";
	
	protected final String LABEL_TOKENINFO_TOKENWAY = "tokenWay";
	protected final String LABEL_TOKENINFO_ACCESS_TOKEN = "access_token";
	
	private RefreshRequestData refreshRequestData = null;
	
	public RefreshRequestDataConstructer(DataCollection dataSource,RefreshRequestData refreshRequestData)
	{
		super(dataSource);
		this.refreshRequestData = refreshRequestData;
	}
	
	@Override
	public String getProtocolStr() throws Exception 
	{
		
		// Set before getHead, which copies the current command value into the head.
		setCommandValue("user/refreshtoken");
		
		JSONObject holder = new JSONObject();
		
		holder = getHead(holder);
		holder.put("clientInfo", getClientJson());
        holder.put("mobileInfo", getMobileJson());
        holder.put("serviceInfo", getServiceJson());
        holder.put("properties", getPropertiesJson());
        // Its values are read at this call, not when the constructor ran.
        holder.put(TAG_TOKENINFO, getTokenInfo());
		
		return holder.toString();
	}
	
	protected final JSONObject getTokenInfo() throws Exception
	{
		JSONObject holder = new JSONObject();
	
		// org.json drops a key whose value is null, so a null field leaves that key out.
		holder.put(LABEL_TOKENINFO_TOKENWAY, refreshRequestData.tokenWay);
		holder.put(LABEL_TOKENINFO_ACCESS_TOKEN, refreshRequestData.access_token);
		
		return holder;
	}
}
