package com.CalleTo.CalleTo.ProtocalProcess.Log.LogAdv;

import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;
import com.CalleTo.CalleTo.ProtocalUtil.JsonContructorBase;

/**
 * Builds the "log/adv" request: the shared head and info blocks; the model adds nothing.
 */
public class LogAdvRequestDataConstructer extends JsonContructorBase 
{
	public LogAdvRequestDataConstructer(DataCollection dataSource,LogAdvRequestData logAdvRequestData)
	{
		super(dataSource);
	}
	
	@Override
	public String getProtocolStr() throws Exception 
	{
		setCommandValue("log/adv");
		return getCommonJson().toString();
	}
}
