package com.CalleTo.CalleTo.ProtocalProcess.Log.ActionLog;

import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;
import com.CalleTo.CalleTo.ProtocalUtil.JsonContructorBase;

/**
 * Builds the "log/actionlog" request: the shared head and info blocks. The log itself is the
 * payload that CalleTo frames after these bytes.
 */
public class ActionLogRequestDataConstructer extends JsonContructorBase 
{
	public ActionLogRequestDataConstructer(DataCollection dataSource)
	{
		super(dataSource);
	}
	
	@Override
	public String getProtocolStr() throws Exception 
	{
		setCommandValue("log/actionlog");
		return getCommonJson().toString();
	}
}
