/*
 * Collects device parameters into one object: the Context constructor calls initData, which fills
 * each field once from the platform and PhoneInfo, while the no-argument constructor leaves every
 * field at its default for callers to set. The getters for device ID, serial, CPU and Wi-Fi turn a
 * stored null into an empty string, and the IMEI and IMSI getters replace null with a fixed
 * zero-filled string; the other string getters return the field as stored. The static helpers do
 * their own lookups and can be called without an instance.
 */
package com.CalleTo.CalleTo.ProtocalUtil;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.CalleTo.MachineInfo.PhoneInfo;

import java.lang.reflect.Method;

/**
 * 手机参数
 *
 */
public class MobileInfo {

	private String IMEI;

	private String IMSI;

	private String Language;

	private String Country;

	/**
	 * 接入点
	 */
	private String APN;

	private String CellID;

	private String SMSCenter;

	/**
	 * Defaults to an empty string; the setters can still store null, which the matching getters
	 * hide.
	 */
	private String deviceId = "";
	private String serial = "";
	
	private String cpuInfo = "";
	
	private String wifiInfo = "";

	private int width = 0;
	private int height = 0;

	public String rooted = "";

	/**
	 * 手机型号
	 */
	private String model = "";
	
	private Context context;
    
    
	
	/**
	 * Leaves context null and does not run initData, so every field keeps its declared default.
	 */
	public MobileInfo(){
		
	}
	/**
	 * @param context
	 */
	public MobileInfo(Context context) {
		this.context = context;
		
		// Must follow the context assignment, because every lookup in initData reads this.context.
		initData();
	}
	
	public String getDeviceId() {
		return deviceId==null?"":deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	public String getSerial() {
		return serial==null?"":serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}
	
	public String getCpuInfo() {
		return cpuInfo==null?"":cpuInfo;
	}

	public void setCpuInfo(String cpuInfo) {
		this.cpuInfo = cpuInfo;
	}

	public String getWifiInfo() {
		return wifiInfo==null?"":wifiInfo;
	}
	
	public void setWifiInfo(String wifiInfo) {
		this.wifiInfo = wifiInfo;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
	
	public String getModel() {
		return model;
	}

	private void initData(){
		try {
			
			// All lookups share one try block, so an exception in any step skips every later step
			// and leaves those fields at their defaults; APN, IMEI and IMSI are therefore filled
			// before anything else.
			setAPN(PhoneInfo.getAccessPoint(context));
			
			setIMEI(PhoneInfo.getImei(context));
			
			setIMSI(PhoneInfo.getImsi(context));
			setModel(Build.MODEL);
			// Cell ID, SMS center and country are fixed values here, not read from the device.
			setCellID("0");
			setSMSCenter("0");
			setCountry("86");
			setLanguage(PhoneInfo.getMobileLanguage());

			// 获取屏幕宽高
			getDisplayMetrics(context);
			setCpuInfo(getCpu(context));
			setDeviceId(getDeviceId(context));
			setSerial(getSerial(context));
			setWifiInfo(getWifiMac(context));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void setModel(String model) {
		this.model = model;
	}

	public String getLanguage() {
		return Language;
	}

	public void setLanguage(String language) {
		Language = language;
	}

	public String getCountry() {
		return Country;
	}

	public void setCountry(String country) {
		Country = country;
	}

	public String getIMEI() {
		// Stores the fallback in the field, so later calls return it even though null had been
		// set.
		if(IMEI == null){
			IMEI = "000000000000000";
		}
		return IMEI;
	}

	public void setIMEI(String iMEI) {
		IMEI = iMEI;
	}

	public String getIMSI() {
		if(IMSI == null){
			IMSI = "000000000000000";
		}
		return IMSI;
	}

	public void setIMSI(String iMSI) {
		IMSI = iMSI;
	}

	public String getCellID() {
		return CellID;
	}

	public void setCellID(String cellID) {
		CellID = cellID;
	}

	public String getSMSCenter() {
		return SMSCenter;
	}

	public void setSMSCenter(String sMSCenter) {
		SMSCenter = sMSCenter;
	}

	public String getAPN() {
		return APN;
	}

	public void setAPN(String aPN) {
		APN = aPN;
	}
	
	/** 
     * 获取屏幕宽高
     *  
     * @param context 
     *            当前程序上下文
     */ 
    public void getDisplayMetrics(Context context){
        try {     
            // Uses the application context's resources, giving sizes in pixels; on any exception
            // width and height keep their previous values, which are 0 on a new instance.
            DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
            width = dm.widthPixels;
            height = dm.heightPixels;
        } catch (Exception e) { 
        }    
                      
    }
    
    /**
	 * 获取设备ID (android_id)
	 *
	 * @param context
	 * @return
	 */
	public static String getDeviceId(Context context) {
		// Reads ANDROID_ID and maps a null result to an empty string, so callers never get null.
		String deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if(deviceId == null){
			deviceId = "";
		}
		return deviceId;
	}
	
	/**
	 * 获取序列号，通过反射读取系统属性 ro.serialno
	 *
	 * @param context
	 * @return
	 */
	public static String getSerial(Context context) {
		 String serial = null;   
		 
		  try {
			// SystemProperties is not public API, so it is reached by reflection, and the receiver
			// passed to invoke is ignored because get is static; any failure leaves serial null,
			// which then becomes an empty string.
			Class<?> c =Class.forName("android.os.SystemProperties");
			 final Method method = c.getMethod("get", String.class);
            serial = (String)method.invoke(c, "ro.serialno");
            } catch (Exception e) {
            }
           
            if(serial == null){
            	serial = "";
            }
            return serial;
	}
	
	/**
	 * 获取cpu
	 *
	 * @param context
	 * @return
	 */
	public static  String getCpu(Context context) {
		// Returns the build constant for the primary ABI, which is fixed for the device image
		// whatever context is passed.
		return Build.CPU_ABI;
	}
	
	/**
	 * 获取Wifi Mac地址
	 *
	 * @param context
	 * @return
	 */
	public static  String getWifiMac(Context context) {
		String user_mac = "";
		try{
			// Any exception, including a missing Wi-Fi service, yields an empty string;
			// getMacAddress itself may return null, which is passed through and later turned into
			// an empty string by getWifiInfo.
			WifiManager wifi =(WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifi.getConnectionInfo();
			if(wifiInfo == null){
				user_mac = "";
			}else{
				user_mac = wifiInfo.getMacAddress();
			}
			
		}catch(Exception e){
			user_mac = "";
		}
		
		return user_mac;
	}

}
