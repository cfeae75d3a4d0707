/*
 * Exposes the common result of an "attach/upload" reply; all parsing happens in the base
 * constructor.
 */
package com.CalleTo.CalleTo.ProtocalProcess.UploadImage;

import com.CalleTo.CalleTo.ProtocalProcess.Default.CommonResult;
import com.CalleTo.CalleTo.ProtocalProcess.Default.DefaultResponseJsonParser;
import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;

/**
 * Parses an "attach/upload" reply, which carries only the common part.
 */
public class UploadImageResponseJsonParser extends DefaultResponseJsonParser 
{
	public UploadImageResponseJsonParser(DataCollection dataSource,byte [] datas) throws Exception
	{
		super(dataSource,datas);
	}
	
	/**
	 * Nothing is parsed here: the object was filled at construction, which throws on a reply it
	 * cannot parse.
	 */
	public CommonResult getUploadImageResult()
	{
		return commonResult;
	}
}
