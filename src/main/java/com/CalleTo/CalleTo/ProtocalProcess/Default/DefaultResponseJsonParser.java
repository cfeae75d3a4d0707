package com.CalleTo.CalleTo.ProtocalProcess.Default;

import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;
import com.CalleTo.CalleTo.ProtocalUtil.JsonParserBase;

/**
 * Parses the common part of any reply during construction: the result and the serviceInfo, whose
 * uid is stored for later requests. Replies with nothing more are parsed by this class.
 */
public class DefaultResponseJsonParser extends JsonParserBase 
{
	public CommonResult commonResult = new CommonResult();
	
	public DefaultResponseJsonParser(DataCollection dataSource,byte [] datas) throws Exception
	{
		super(dataSource,datas);
		parseData();
	}
	
	@Override
	public void parseData() throws Exception 
	{
		fetchCommand();
		fetchResult();
		fetchServiceInfo();
		commonResult.code = result.code;
		commonResult.tips = result.tips;
		commonResult.uid = iDataSource.getServiceInfo().uid;
	}
}
