/*
 * Base for request builders that turn shared device and app data into JSON. Subclasses set the
 * command, then call getHead and the block methods. Those methods read ClientInfo, MobileInfo,
 * ServiceInfo and PropertiesInfo from the DataCollection. getProtocolByte encodes the subclass's
 * getProtocolStr as UTF-8 bytes.
 */
package com.CalleTo.CalleTo.ProtocalUtil;

import android.os.Build;

import org.json.JSONObject;

public abstract class JsonContructorBase implements ProtocolBase 
{
	/**
	 * Written into the head's command key; it stays null until setCommandValue is called.
	 */
	public Object commandValue;
	
	//系统信息
	public DataCollection dataSource = null;
	
	public JsonContructorBase(DataCollection dataSource)
	{
		this.dataSource = dataSource;
	}
	
	protected final JSONObject getHead( JSONObject holder ) throws Exception
	{
		holder.put("protocolType","request");
        // The protocol version is fixed for every request built from this class.
        holder.put("protocol","1.2.0");
        holder.put("command",getCommandValue());
        
        return holder;
	}
	
	/**
	 * The head and the four info blocks that every request starts with.
	 */
	protected final JSONObject getCommonJson() throws Exception
	{
		// Built on a fresh object, so the head keys come first and the command must already be
		// set.
		JSONObject holder = getHead(new JSONObject());
		holder.put("clientInfo", getClientJson());
		holder.put("mobileInfo", getMobileJson());
		holder.put("serviceInfo", getServiceJson());
		holder.put("properties", getPropertiesJson());
		return holder;
	}
	
	protected final JSONObject getMobileJson() throws Exception 
	{
			MobileInfo mobileInfo = dataSource.getMobileInfo();
			JSONObject holder = new JSONObject();
			holder.put("model", mobileInfo.getModel());
			holder.put("apn", mobileInfo.getAPN());
			holder.put("imei", mobileInfo.getIMEI());
			holder.put("smsCenter", mobileInfo.getSMSCenter());
			holder.put("cellId", mobileInfo.getCellID()); 
			holder.put("imsi", mobileInfo.getIMSI());
			holder.put("height", mobileInfo.getHeight()); 
			holder.put("language", mobileInfo.getLanguage());
			holder.put("width", mobileInfo.getWidth()); 
			holder.put("country", mobileInfo.getCountry());
			// Taken from Build directly rather than from MobileInfo.
			holder.put("cpu", Build.CPU_ABI);
			holder.put("rooted", mobileInfo.rooted);
			
			return holder;
	}
	
	
	protected final JSONObject getClientJson() throws Exception 
	{
			ClientInfo clientInfo = dataSource.getClientInfo();
			JSONObject holder = new JSONObject();
			holder.put("editionId", clientInfo.getEditionID());
			holder.put("subCoopId", clientInfo.getSubCoopID());
			holder.put("softLanguage", clientInfo.getSoftLanguage());
			holder.put("platformId", clientInfo.getPlatformID());
			holder.put("productId", clientInfo.getProductId());
			holder.put("romIns", clientInfo.romIns);
			
			return holder;
	}
	
	protected final JSONObject getServiceJson() throws Exception 
	{
			JSONObject holder = new JSONObject();
			ServiceInfo serviceInfo = dataSource.getServiceInfo();
			// Reload is called on every build, before the three fields are read, so each request
			// sends the values as they stand after that reload.
			serviceInfo.ReloadServiceInfo(dataSource.Context());
			holder.put("resourceUpdateTime", serviceInfo.resourceUpdateTime);
			holder.put("activeTime",serviceInfo.activeTime);
			holder.put("uid",serviceInfo.uid);
			return holder;
	}
	
	protected final JSONObject getPropertiesJson() throws Exception 
	{
			JSONObject holder = new JSONObject();
			PropertiesInfo propertiesInfo = dataSource.getPropertiesInfo();
			// Follows the same reload-then-read order as the service block.
			propertiesInfo.ReloadPropertiesInfo(dataSource.Context());
			holder.put("username",propertiesInfo.username);
			holder.put("password",propertiesInfo.password);
			holder.put("uuid", propertiesInfo.uuid);
			return holder;
	}
	
	public Object getCommandValue()
	{
		return commandValue;
	}
	
	public void setCommandValue( Object command )
	{
		commandValue = command;
	}
	
	@Override
	public byte[] getProtocolByte()
	{
		byte[] jsonByte = null;
		
		try
		{
			// Any exception from the subclass or the encoding leaves the result null, so callers
			// get null instead of an exception.
			jsonByte = getProtocolStr().getBytes("utf-8");
		}
		catch(Exception e)
		{
			
		}
		
		return jsonByte;
	}
}
