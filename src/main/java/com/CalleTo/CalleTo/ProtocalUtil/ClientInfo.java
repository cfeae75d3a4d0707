/*
 * Collects the client identity sent in each request's clientInfo block: edition, language,
 * channel, product and whether the app is preinstalled. The Context constructor reads the channel
 * from a raw resource and the preinstalled flag from the package manager. The no-argument
 * constructor keeps the defaults and an empty romIns.
 */
package com.CalleTo.CalleTo.ProtocalUtil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import com.CalleTo.MachineInfo.PhoneInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

public class ClientInfo
{
	public static final String DefaultEditionID = "3.1.0";
	public static final String DefaultSoftLanguage = "31";
	public static final String DefaultSubCoopID = "0";
	public static final String DefaultProductId = "1000";
	
	public String EditionID = DefaultEditionID;
	private String SoftLanguage = DefaultSoftLanguage;
	private String SubCoopID = DefaultSubCoopID;
	private String ProductId = DefaultProductId;
	public String romIns = "";
	
	public ClientInfo()
	{
		
	}
	
	public ClientInfo(Context context)
	{
		init(context);
	}
	
    private void init( Context context )
    {
    	setSubCoopID(getChannelNum(context));
    	setRomIns(context);
    }
    
    /**
     * Stores "1" for a system app and "0" otherwise, as text.
     */
    private void setRomIns( Context context )
    {
    	if( isSystemPackage(context) )
    	{
    		romIns = "1";
    	}
    	else
    	{
    		romIns = "0";
    	}
    }
    
    //是否为系统预装app  
    public static boolean isSystemPackage(Context context) 
    {  
	    boolean isSystem = false;  
		try 
		{  
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);  
		     // Tests the FLAG_SYSTEM bit of this app's own flags; if the package lookup fails, the
		     // result stays false.
		     if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)   
		    {  
		    	 isSystem = true;  
		     }  
		 } 
		 catch (PackageManager.NameNotFoundException e) 
		 {  
			 e.printStackTrace();  
		 }  
		 	return isSystem;  
	 }  
	 
    public String getSoftLanguage() {
		return SoftLanguage;
	}

	public void setSoftLanguage(String softLanguage) {
		SoftLanguage = softLanguage;
	}

	public String getPlatformID() {
		// ProductId with the text from PhoneInfo.getSdkStr appended and no separator, so with the
		// default product the value starts with "1000".
		return ProductId+PhoneInfo.getSdkStr(Build.VERSION.SDK);
	}
	
	public String getEditionID()
	{
		return EditionID;
	}
	
	public void setEditionID(String editionID)
	{
		EditionID = editionID;
	}

	public String getSubCoopID()
	{
		// A null passed to setSubCoopID falls back to "0" here, and the fallback is stored.
		if( SubCoopID == null )
			SubCoopID = DefaultSubCoopID;
		return SubCoopID;
	}
	
	public void setSubCoopID(String subCoopID)
	{
		SubCoopID = subCoopID;
	}
	
	// The channel number is the first line of the raw resource "parent"
	public String getChannelNum( Context context )
	{
		String channelNum = DefaultSubCoopID;
		
		try
		{
			Resources resources = context.getResources();
			// Looks up the app's generated R$raw class by name to get the "parent" resource id at
			// run time; the field is static, so the argument to get is not used.
			Class className = Class.forName(context.getPackageName()+".R$raw");
			Field field = className.getField("parent");
			Integer packageID = (Integer) field.get(className);
			InputStream _ins = resources.openRawResource(packageID);
			BufferedReader _bufferReader = new BufferedReader( new InputStreamReader(_ins));
			try
			{
				// Only the first line is used, trimmed. An empty resource makes readLine return
				// null, and the resulting exception reaches the outer catch, giving "0".
				channelNum = _bufferReader.readLine().trim(); 
			}
			finally
			{
				_bufferReader.close();
			}
		}
		catch(Exception e)
		{
			channelNum = DefaultSubCoopID;
		}
		
		return channelNum;
	}
	
	public String getProductId()
	{
		if( ProductId == null )
			ProductId = DefaultProductId;
		return ProductId;
	}
}
