/*
 * Parses a token refresh reply in its constructor. It fills a RefreshResponseData from the result,
 * the service info and an optional tokenInfo block.
 */
package com.CalleTo.CalleTo.ProtocalProcess.User.Refresh;

import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;
import com.CalleTo.CalleTo.ProtocalUtil.JsonParserBase;

import org.json.JSONObject;

public class RefreshResponseJsonParser extends JsonParserBase 
{
	protected final String TAG_TOKENINFO = "tokenInfo";
	    
	protected final String LABEL_TOKENINFO_TOKENWAY =  "tokenWay";
	protected final String LABEL_TOKENINFO_ACCESS_TOKEN = "access_token";
	
	public RefreshResponseData refreshResponseData = null;
	
	public RefreshResponseJsonParser(DataCollection dataSource,byte [] datas) throws Exception
	{
		super(dataSource,datas);
		refreshResponseData = new RefreshResponseData();
		// Runs after refreshResponseData is created; the base constructor only prepares the JSON.
		parseData();
	}
	
	@Override
	public void parseData() throws Exception 
	{
		fetchCommand();
		fetchResult();
		fetchServiceInfo();
		refreshResponseData.commonResult.code = result.code;
		refreshResponseData.commonResult.tips = result.tips;
		// Taken from the shared service info after fetchServiceInfo may have replaced it.
		refreshResponseData.commonResult.uid = iDataSource.getServiceInfo().uid;
		if (jsonObject.has(TAG_TOKENINFO))  
        {  
            JSONObject jTokenInfo = jsonObject.getJSONObject(TAG_TOKENINFO);  
            if ( jTokenInfo!= null)  
            {  
            	// Both keys are required once tokenInfo is present; a missing one throws out of
            	// the constructor.
            	refreshResponseData.tokenInfo.tokenWay = jTokenInfo.getString(LABEL_TOKENINFO_TOKENWAY);
            	refreshResponseData.tokenInfo.access_token = jTokenInfo.getString(LABEL_TOKENINFO_ACCESS_TOKEN);
            }  
        }  
	}
	
	public RefreshResponseData getRefreshResult()
	{
		return refreshResponseData;
	}
}
