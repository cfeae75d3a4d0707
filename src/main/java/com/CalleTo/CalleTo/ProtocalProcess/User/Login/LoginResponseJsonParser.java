/*
 * Parses a login reply as soon as it is constructed. The base class turns the bytes into JSON,
 * then parseData fills a LoginResponseData. Along the way, the base fetch calls update the shared
 * service info and write it out through ServiceInfoCfgEngine. The uid in the result is then read
 * back from that shared object.
 */
package com.CalleTo.CalleTo.ProtocalProcess.User.Login;

import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;
import com.CalleTo.CalleTo.ProtocalUtil.JsonParserBase;

import org.json.JSONObject;

public class LoginResponseJsonParser extends JsonParserBase 
{
	protected final String TAG_LOGINRESULT = "loginResult";
	    
	protected final String LABEL_LOGINRESULT_LOGINTYPE =  "loginType";
	protected final String LABEL_LOGINRESULT_LOGINWAY = "loginWay";
	protected final String LABEL_LOGINRESULT_ACCESS_TOKEN = "access_token";
	protected final String LABEL_LOGINRESULT_NAME = "name";
	protected final String LABEL_LOGINRESULT_USERID = "userid";
	protected final String LABEL_LOGINRESULT_NICK = "nick";
	protected final String LABEL_LOGINRESULT_SEX = "sex";
	
	public LoginResponseData loginResponseData = null;
	
	public LoginResponseJsonParser(DataCollection dataSource,byte [] datas) throws Exception
	{
		super(dataSource,datas);
		loginResponseData = new LoginResponseData();
		// Called here, after loginResponseData exists, because field initializers run only after
		// the base constructor returns, so a call from there would find this field unset.
		parseData();
	}
	
	@Override
	public void parseData() throws Exception 
	{
		fetchCommand();
		fetchResult();
		fetchServiceInfo();
		loginResponseData.commonResult.code = result.code;
		loginResponseData.commonResult.tips = result.tips;
		// Read after fetchServiceInfo, so it is the reply's uid when serviceInfo was sent (an
		// empty one becomes "0"), otherwise the uid already held.
		loginResponseData.commonResult.uid = iDataSource.getServiceInfo().uid;
		if (jsonObject.has(TAG_LOGINRESULT))  
        {  
            JSONObject jLoginResult = jsonObject.getJSONObject(TAG_LOGINRESULT);  
            if (jLoginResult != null)  
            {  
	    			// getString throws if a key is missing, so a partial loginResult aborts
	    			// parsing with the earlier fields already set.
	    			loginResponseData.loginResult.loginType = jLoginResult.getString(LABEL_LOGINRESULT_LOGINTYPE);
	    			loginResponseData.loginResult.loginWay = jLoginResult.getString(LABEL_LOGINRESULT_LOGINWAY);
	    			loginResponseData.loginResult.access_token = jLoginResult.getString(LABEL_LOGINRESULT_ACCESS_TOKEN);
	    			loginResponseData.loginResult.name = jLoginResult.getString(LABEL_LOGINRESULT_NAME);
	    			loginResponseData.loginResult.userid = jLoginResult.getString(LABEL_LOGINRESULT_USERID);
	    			loginResponseData.loginResult.nick = jLoginResult.getString(LABEL_LOGINRESULT_NICK);
	    			loginResponseData.loginResult.sex = jLoginResult.getString(LABEL_LOGINRESULT_SEX);
            }  
        }  
	}
	
	public LoginResponseData getLoginResult()
	{
		return loginResponseData;
	}
}
