/*
 * Exposes the common result of a "log/actionlog" reply, which the base constructor has already
 * parsed in full.
 */
package com.CalleTo.CalleTo.ProtocalProcess.Log.ActionLog;

import com.CalleTo.CalleTo.ProtocalProcess.Default.CommonResult;
import com.CalleTo.CalleTo.ProtocalProcess.Default.DefaultResponseJsonParser;
import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;

/**
 * Parses a "log/actionlog" reply, which carries only the common part.
 */
public class ActionLogResponseJsonParser extends DefaultResponseJsonParser 
{
	public ActionLogResponseJsonParser(DataCollection dataSource,byte [] datas) throws Exception
	{
		super(dataSource,datas);
	}
	
	/**
	 * Returns the object filled at construction; a reply that fails to parse throws from the
	 * constructor instead.
	 */
	public CommonResult getActionLogResult()
	{
		return commonResult;
	}
}
