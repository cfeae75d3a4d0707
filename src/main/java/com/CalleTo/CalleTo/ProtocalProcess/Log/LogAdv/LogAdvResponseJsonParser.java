/*
 * Hands out the common result of a "log/adv" reply, parsed in full by the base constructor.
 */
package com.CalleTo.CalleTo.ProtocalProcess.Log.LogAdv;

import com.CalleTo.CalleTo.ProtocalProcess.Default.CommonResult;
import com.CalleTo.CalleTo.ProtocalProcess.Default.DefaultResponseJsonParser;
import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;

/**
 * Parses a "log/adv" reply, which carries only the common part.
 */
public class LogAdvResponseJsonParser extends DefaultResponseJsonParser 
{
	public LogAdvResponseJsonParser(DataCollection dataSource,byte [] datas) throws Exception
	{
		super(dataSource,datas);
	}
	
	/**
	 * The same filled object on each call; bad reply data throws during construction, never here.
	 */
	public CommonResult getLogAdvResult()
	{
		return commonResult;
	}
}
