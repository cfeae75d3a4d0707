/*
 * Base for reply parsers: it decodes UTF-8 bytes into a JSONObject and offers fetch steps that
 * subclasses call from parseData. fetchResult fills the RespResultInfo made in initData.
 * fetchServiceInfo and fetchPropertiesInfo copy their blocks into the DataCollection's shared
 * objects and pass them to the matching CfgEngine writer, so the request builders read the updated
 * objects afterwards.
 */
package com.CalleTo.CalleTo.ProtocalUtil;

import org.json.JSONObject;

public abstract class JsonParserBase 
{
	protected JSONObject jsonObject = null;
	protected DataCollection iDataSource = null;
	protected String command = "";
	/**
	 * Created by initData in both constructors, so getResult is not null after construction; its
	 * fields change only if the reply has a result block.
	 */
	protected RespResultInfo result = null;
	
	protected final String LABEL_COMMAND = "command";
	protected final String TAG_RESULT="result";
	protected final String LABEL_RESULT_CODE="code";
	protected final String LABEL_RESULT_TIPS = "tips";
	
	protected final String TAG_SERVICEINFO="serviceInfo";
	protected final String LABEL_SERVICEINFO_ACTIVETIME="activeTime";
	protected final String LABEL_SERVICEINFO_RESOURCEUPDATETIME="resourceUpdateTime";
	protected final String LABEL_SERVICEINFO_UID="uid";
	
	protected final String TAG_PROPERTIESINFO="properties";
	protected final String LABEL_PROPERTIESINFO_USERNAME="username";
	protected final String LABEL_PROPERTIESINFO_PASSWORD="password";
	protected final String LABEL_PROPERTIESINFO_UUID="uuid";
	
	abstract public void parseData() throws Exception;
	
	
	protected JsonParserBase(DataCollection dataSource,byte[] datas)   
	{  
		iDataSource = dataSource;
		initData();
		initJsonObject(datas);
	}
	
	/**
	 * Leaves iDataSource null, so fetchServiceInfo and fetchPropertiesInfo, which dereference it,
	 * need the other constructor.
	 */
	protected JsonParserBase(JSONObject json)   
	{  
		initData();
		jsonObject = json;
	}
	
	public RespResultInfo getResult()
	{
		return result;
	}
	
	protected void fetchCommand()
	{
		try
		{
			// A missing command is printed and leaves command as it was, empty by default.
			command = jsonObject.getString(LABEL_COMMAND);  
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	protected void fetchResult() throws Exception
	{
		 if (jsonObject.has(TAG_RESULT))  
         {  
             JSONObject resultObject = jsonObject.getJSONObject(TAG_RESULT);  
             if (resultObject!= null)  
             {  
            	 // getInt throws when code is missing or not a number, and then tips is not read.
            	 result.code = resultObject.getInt(LABEL_RESULT_CODE);
            	 result.tips = resultObject.getString(LABEL_RESULT_TIPS);
             }  
         }  
	}
	
	protected void fetchServiceInfo() throws Exception
	{
		if (jsonObject.has(TAG_SERVICEINFO))  
        {  
            JSONObject resultObject = jsonObject.getJSONObject(TAG_SERVICEINFO);  
           
            	// activeTime and uid are required; a missing one throws before the write below is
            	// reached.
            	iDataSource.getServiceInfo().activeTime = resultObject.getString(LABEL_SERVICEINFO_ACTIVETIME);
            	// A reply without resourceUpdateTime keeps the stored one.
            	iDataSource.getServiceInfo().resourceUpdateTime = resultObject.optString(LABEL_SERVICEINFO_RESOURCEUPDATETIME, iDataSource.getServiceInfo().resourceUpdateTime);
            	iDataSource.getServiceInfo().uid = resultObject.getString(LABEL_SERVICEINFO_UID);
            	// An empty uid is replaced: a reply with uid "" leaves the shared uid as "0"
            	// before it is written out.
            	if( iDataSource.getServiceInfo().uid.length() == 0 )
            	{
            		iDataSource.getServiceInfo().uid = "0";
            	}
            	
            	// Runs only after all three fields are set, so a failed read never reaches the
            	// writer.
            	ServiceInfoCfgEngine.writeServiseInfo(iDataSource.Context(), iDataSource.getServiceInfo());
            
        }  
	}
	
	protected void fetchPropertiesInfo() throws Exception
	{
		if (jsonObject.has(TAG_PROPERTIESINFO))  
        {  
            JSONObject resultObject = jsonObject.getJSONObject(TAG_PROPERTIESINFO);  
           
            	// All three keys are required; a missing one throws before the write below.
            	iDataSource.getPropertiesInfo().username = resultObject.getString(LABEL_PROPERTIESINFO_USERNAME);
            	iDataSource.getPropertiesInfo().password = resultObject.getString(LABEL_PROPERTIESINFO_PASSWORD);
            	iDataSource.getPropertiesInfo().uuid = resultObject.getString(LABEL_PROPERTIESINFO_UUID);
            	
            	PropertiesInfoCfgEngine.writePropertiesInfo(iDataSource.Context(), iDataSource.getPropertiesInfo());
            
        }  
	}
	
	protected void initData()
	{
		result = new RespResultInfo();
	}
	
	protected void initJsonObject(byte[] datas)
	{
			try
			{
				// Any failure, such as null bytes or invalid JSON, leaves jsonObject null and is
				// printed here. fetchCommand swallows that, while fetchResult then throws
				// NullPointerException.
				jsonObject = new JSONObject(new String(datas, "utf-8"));  
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
	}
}
