package com.CalleTo.CalleTo.ProtocalProcess.UploadImage;

import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;
import com.CalleTo.CalleTo.ProtocalUtil.JsonContructorBase;

/**
 * Builds the "attach/upload" request: the shared head and info blocks. The image is the payload
 * that CalleTo frames after these bytes.
 */
public class UploadImageRequestDataConstructer extends JsonContructorBase 
{
	public UploadImageRequestDataConstructer(DataCollection dataSource,UploadImageRequestData uploadImageRequestData)
	{
		super(dataSource);
	}
	
	@Override
	public String getProtocolStr() throws Exception 
	{
		setCommandValue("attach/upload");
		return getCommonJson().toString();
	}
}
