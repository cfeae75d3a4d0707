/*
 * Turns a schema number plus a request model into an HTTP POST and sends the parsed reply to the
 * caller's ProtocalObserver. The request method picks a builder; each builder fills a RequestPkg
 * with method, schema tag, URL, proxy and body bytes from a request-data constructer, then passes
 * it to an HttpThread along with this object as HttpObserver. OnCompleted chooses a JSON parser by
 * the response's scheme, and Exception reports an HTTP error code. The context and DataCollection
 * created in the constructor are shared by every builder and parser. Logout works locally and
 * sends nothing.
 */
package com.CalleTo.CalleTo;

import android.content.Context;

import com.CalleTo.Common.Logger;
import com.CalleTo.Common.ProtocalObserver;
import com.CalleTo.Common.SchemaDef;
import com.CalleTo.Common.UrlDef;
import com.CalleTo.HttpUtil.ApnUtil;
import com.CalleTo.HttpUtil.HttpObserver;
import com.CalleTo.HttpUtil.HttpThread;
import com.CalleTo.HttpUtil.RequestPkg;
import com.CalleTo.HttpUtil.ResponsePkg;
import com.CalleTo.CalleTo.ProtocalProcess.Default.DefaultResponseJsonParser;
import com.CalleTo.CalleTo.ProtocalProcess.Log.ActionLog.ActionLogRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.Log.ActionLog.ActionLogRequestDataConstructer;
import com.CalleTo.CalleTo.ProtocalProcess.Log.ActionLog.ActionLogResponseJsonParser;
import com.CalleTo.CalleTo.ProtocalProcess.Log.LogAdv.LogAdvRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.Log.LogAdv.LogAdvRequestDataConstructer;
import com.CalleTo.CalleTo.ProtocalProcess.Log.LogAdv.LogAdvResponseJsonParser;
import com.CalleTo.CalleTo.ProtocalProcess.Transaction.Create.CreatePaymentRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.Transaction.Create.CreatePaymentRequestDataConstructer;
import com.CalleTo.CalleTo.ProtocalProcess.Transaction.Create.CreatePaymentResponseJsonParser;
import com.CalleTo.CalleTo.ProtocalProcess.Transaction.Result.PaymentResultRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.Transaction.Result.PaymentResultRequestDataConstructer;
import com.CalleTo.CalleTo.ProtocalProcess.Transaction.Result.PaymentResultResponseJsonParser;
import com.CalleTo.CalleTo.ProtocalProcess.UploadImage.UploadImageRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.UploadImage.UploadImageRequestDataConstructer;
import com.CalleTo.CalleTo.ProtocalProcess.UploadImage.UploadImageResponseJsonParser;
import com.CalleTo.CalleTo.ProtocalProcess.User.Login.LoginRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.User.Login.LoginRequestDataConstructer;
import com.CalleTo.CalleTo.ProtocalProcess.User.Login.LoginResponseJsonParser;
import com.CalleTo.CalleTo.ProtocalProcess.User.Refresh.RefreshRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.User.Refresh.RefreshRequestDataConstructer;
import com.CalleTo.CalleTo.ProtocalProcess.User.Refresh.RefreshResponseJsonParser;
import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;
import com.CalleTo.CalleTo.ProtocalUtil.PropertiesInfo;
import com.CalleTo.CalleTo.ProtocalUtil.PropertiesInfoCfgEngine;
import com.CalleTo.CalleTo.ProtocalUtil.ServiceInfoCfgEngine;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Serves as both the request entry point and the HttpObserver for its own requests, so one
 * instance both sends requests and receives their responses.
 */
public class CalleTo implements SchemaDef,HttpObserver{
	public static final String TAG_IN = "in_CalleTo";
	public static final String TAG_OUT = "out_CalleTo";
	/**
	 * Passed to the proxy lookup, HttpThread and the uid lookup; the constructor sets it.
	 */
	public Context iContext = null;
	/**
	 * Built once from the context and shared by every request constructer and response parser, so
	 * they all read the same client and properties data.
	 */
	public DataCollection iDataSource = null;
	public CalleTo(Context aContext){
		Logger.log(TAG_IN, "CalleTo");
		iContext = aContext;
		iDataSource = new DataCollection(iContext);		
		Logger.log(TAG_OUT, "CalleTo");
	}
	/**
	 * A schema with no matching case falls through silently, so the observer gets no callback at
	 * all. Any exception thrown while building a request is reported as ERROR_REQUESTDATA,
	 * including a ClassCastException when aModel is not the model type that schema needs. A failed
	 * request therefore never reaches the HTTP layer.
	 */
	public void request(ProtocalObserver aObserver,int schema,
			Object aModel){
		Logger.log(TAG_IN, "request");
		try{
			switch(schema){
			case USER_LOGIN:
				requestLogin(aObserver,aModel);
				break;
			case USER_REFRESH:
				requestRefresh(aObserver,aModel);
				break;
			case TRANSACTION_CREATE:
				requestTransactionCreate(aObserver,aModel);
				break;
			case TRANSACTION_RESULT:
				requestTransactionResult(aObserver,aModel);
				break;
			case LOG_ADV:
				requestLogAdv(aObserver,aModel);
				break;
			case LOG_ACTIONLOG:
				requestActionLog(aObserver,aModel);
				break;
			case ATTACH_UPLOAD:
				requestUploadImage(aObserver,aModel);
				break;
			}
		}catch (Exception e) {
			e.printStackTrace();
			aObserver.onProtocalError(ProtocalObserver.ERROR_REQUESTDATA);
		}
		Logger.log(TAG_OUT, "request");
	}
	// Length as a 4-byte header with the byte order reversed (little-endian)
	private byte[] getHeaderByte(int aContentLength) throws Exception{  
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        dos.writeInt(aContentLength);
        dos.close();
        baos.close();
        byte[] header = new byte[4];
        for (int i = 0; i < baos.toByteArray().length; i++)
        {
            header[3-i] = baos.toByteArray()[i];
        }
        return header;
    }
	/**
	 * aModel must be a LoginRequestData. The USER_LOGIN tag is the same constant OnCompleted
	 * matches to choose LoginResponseJsonParser.
	 */
	public void requestLogin(ProtocalObserver aObserver,
			Object aModel){
		Logger.log(TAG_IN, "requestLogin");
		RequestPkg request = new RequestPkg();
		request.setMethod("POST");
		request.setSchema(USER_LOGIN);
		request.setUrl(UrlDef.getZBUrl());
		request.setProxy(ApnUtil.getApnProxy(iContext));
		LoginRequestDataConstructer _RequestData=new LoginRequestDataConstructer(iDataSource,
				(LoginRequestData)aModel); 
		request.setSendData(_RequestData.getProtocolByte());
		// No reference to the thread is kept; results come back through this object's HttpObserver
		// methods.
		new HttpThread(iContext,this,request,aObserver);
		Logger.log(TAG_OUT, "requestLogin");
	}
	/**
	 * Follows the same sequence as requestLogin, with USER_REFRESH and a RefreshRequestData model.
	 */
	public void requestRefresh(ProtocalObserver aObserver,
			Object aModel){
		Logger.log(TAG_IN, "requestRefresh");
		RequestPkg request = new RequestPkg();
		request.setMethod("POST");
		request.setSchema(USER_REFRESH);
		request.setUrl(UrlDef.getZBUrl());
		request.setProxy(ApnUtil.getApnProxy(iContext));
		RefreshRequestDataConstructer _RequestData=new RefreshRequestDataConstructer(iDataSource,
				(RefreshRequestData)aModel); 
		request.setSendData(_RequestData.getProtocolByte());
		new HttpThread(iContext,this,request,aObserver);
		Logger.log(TAG_OUT, "requestRefresh");
	}
	/**
	 * aModel must be a CreatePaymentRequestData; the reply is parsed by
	 * CreatePaymentResponseJsonParser.
	 */
	public void requestTransactionCreate(ProtocalObserver aObserver,
			Object aModel){
		Logger.log(TAG_IN, "requestTransactionCreate");
		RequestPkg request = new RequestPkg();
		request.setMethod("POST");
		request.setSchema(TRANSACTION_CREATE);
		request.setUrl(UrlDef.getZBUrl());
		request.setProxy(ApnUtil.getApnProxy(iContext));
		CreatePaymentRequestDataConstructer _RequestData=
			new CreatePaymentRequestDataConstructer(iDataSource,
				(CreatePaymentRequestData)aModel); 
		request.setSendData(_RequestData.getProtocolByte());
		new HttpThread(iContext,this,request,aObserver);
		Logger.log(TAG_OUT, "requestTransactionCreate");
	}	
	/**
	 * aModel must be a PaymentResultRequestData; the reply is parsed by
	 * PaymentResultResponseJsonParser.
	 */
	public void requestTransactionResult(ProtocalObserver aObserver,
			Object aModel){
		Logger.log(TAG_IN, "requestTransactionResult");
		RequestPkg request = new RequestPkg();
		request.setMethod("POST");
		request.setSchema(TRANSACTION_RESULT);
		request.setUrl(UrlDef.getZBUrl());
		request.setProxy(ApnUtil.getApnProxy(iContext));
		PaymentResultRequestDataConstructer _RequestData=
			new PaymentResultRequestDataConstructer(iDataSource,
				(PaymentResultRequestData)aModel); 
		request.setSendData(_RequestData.getProtocolByte());
		new HttpThread(iContext,this,request,aObserver);
		Logger.log(TAG_OUT, "requestTransactionResult");
	}	
	/**
	 * This method is not one of the cases in request, so callers invoke it directly. It blanks the
	 * stored username, password and uuid and saves the properties, then reports success with a
	 * null result without any network call.
	 */
	public void requestUserLogout(ProtocalObserver aObserver,
			Object aModel){
		Logger.log(TAG_IN, "requestUserLogout");
		PropertiesInfo propertiesInfo = iDataSource.getPropertiesInfo();
		propertiesInfo.username="";
		propertiesInfo.password="";
		propertiesInfo.uuid="";
		PropertiesInfoCfgEngine.writePropertiesInfo(iDataSource.Context(), 
				iDataSource.getPropertiesInfo());
		aObserver.onProtocalSuccess(null);		
		Logger.log(TAG_OUT, "requestUserLogout");
	}	
	/**
	 * Posts to the attachment URL instead of the one every other builder uses.
	 */
	public void requestUploadImage(ProtocalObserver aObserver,
			Object aModel) throws IOException ,Exception{
		Logger.log(TAG_IN, "requestUploadImage");
		RequestPkg request = new RequestPkg();
		request.setMethod("POST");
		request.setSchema(ATTACH_UPLOAD);
		request.setUrl(UrlDef.getAttachUrl());
		request.setProxy(ApnUtil.getApnProxy(iContext));
		UploadImageRequestDataConstructer _RequestData=
			new UploadImageRequestDataConstructer(iDataSource,
				(UploadImageRequestData)aModel); 
		UploadImageRequestData objT = (UploadImageRequestData)aModel;
		// With no image the body is just the protocol bytes, exactly as in the other builders.
		if(objT.imageData==null){
			request.setSendData(_RequestData.getProtocolByte());
		}
		else{
			// With an image, the body is two length-prefixed blocks: a little-endian length, the
			// protocol bytes, a second length, then the image. A 120-byte protocol part and a
			// 5000-byte image give 4+120+4+5000 = 5128 bytes.
			byte[] aTmpProtocolData = _RequestData.getProtocolByte();
			ByteArrayOutputStream out = new ByteArrayOutputStream();    
			out.write(this.getHeaderByte(aTmpProtocolData.length));
			out.write(aTmpProtocolData, 0, aTmpProtocolData.length);    
			out.write(this.getHeaderByte(objT.imageData.length));
			out.write(objT.imageData, 0, objT.imageData.length); 
			out.flush();
			out.close();	
			request.setSendData(out.toByteArray());
		}
		new HttpThread(iContext,this,request,aObserver);
		Logger.log(TAG_OUT, "requestUploadImage");
	}	
	/**
	 * aModel must be a LogAdvRequestData; the reply is parsed by LogAdvResponseJsonParser.
	 */
	public void requestLogAdv(ProtocalObserver aObserver,
			Object aModel){
		Logger.log(TAG_IN, "requestLogAdv");
		RequestPkg request = new RequestPkg();
		request.setMethod("POST");
		request.setSchema(LOG_ADV);
		request.setUrl(UrlDef.getZBUrl());
		request.setProxy(ApnUtil.getApnProxy(iContext));
		LogAdvRequestDataConstructer _RequestData=
			new LogAdvRequestDataConstructer(iDataSource,
				(LogAdvRequestData)aModel); 
		request.setSendData(_RequestData.getProtocolByte());
		new HttpThread(iContext,this,request,aObserver);
		Logger.log(TAG_OUT, "requestLogAdv");
	}		
	/**
	 * The constructer is built from the data source alone. aModel is read only for its
	 * actionLogData field, and the cast still fails if aModel is not an ActionLogRequestData.
	 */
	public void requestActionLog(ProtocalObserver aObserver,
			Object aModel) throws IOException ,Exception{
		Logger.log(TAG_IN, "requestActionLog");
		RequestPkg request = new RequestPkg();
		request.setMethod("POST");
		request.setSchema(LOG_ACTIONLOG);
		request.setUrl(UrlDef.getZBUrl());
		request.setProxy(ApnUtil.getApnProxy(iContext));
		ActionLogRequestDataConstructer _RequestData=
			new ActionLogRequestDataConstructer(iDataSource); 
		ActionLogRequestData objT = (ActionLogRequestData)aModel;
		// Uses the same framing as requestUploadImage: a bare protocol body when there is no log
		// data, otherwise two length-prefixed blocks with actionLogData as the second block.
		if(objT.actionLogData==null){
			request.setSendData(_RequestData.getProtocolByte());
		}
		else{
			byte[] aTmpProtocolData = _RequestData.getProtocolByte();
			ByteArrayOutputStream out = new ByteArrayOutputStream();    
			out.write(this.getHeaderByte(aTmpProtocolData.length));
			out.write(aTmpProtocolData, 0, aTmpProtocolData.length);    
			out.write(this.getHeaderByte(objT.actionLogData.length));
			out.write(objT.actionLogData, 0, objT.actionLogData.length); 
			out.flush();
			out.close();	
			request.setSendData(out.toByteArray());
		}
		new HttpThread(iContext,this,request,aObserver);
		Logger.log(TAG_OUT, "requestActionLog");
	}	
	@Override
	public void OnCompleted(ResponsePkg data,ProtocalObserver aObserver){
		Logger.log(TAG_IN, "completed");
		try{
			// A response without data returns at once with ERROR_NODATA, so no parser ever sees
			// it.
			if(data.isHaveGetData()==false){
				 aObserver.onProtocalError(ProtocalObserver.ERROR_NODATA);
				 return;
			}
			switch(data.getScheme()){
			case USER_LOGIN:
				aObserver.onProtocalSuccess(new LoginResponseJsonParser(
						iDataSource,data.getResponseData()).getLoginResult());
				break;
			case USER_REFRESH:
				aObserver.onProtocalSuccess(new RefreshResponseJsonParser(
						iDataSource,data.getResponseData()).getRefreshResult());
				break;
			case TRANSACTION_CREATE:
				aObserver.onProtocalSuccess(new CreatePaymentResponseJsonParser(
						iDataSource,data.getResponseData()).getCreatePaymentResult());
				break;
			case TRANSACTION_RESULT:
				aObserver.onProtocalSuccess(new PaymentResultResponseJsonParser(
						iDataSource,data.getResponseData()).getPaymentResultResult());
				break;
			case LOG_ADV:
				aObserver.onProtocalSuccess(new LogAdvResponseJsonParser(
						iDataSource,data.getResponseData()).getLogAdvResult());
				break;
			case LOG_ACTIONLOG:
				aObserver.onProtocalSuccess(new ActionLogResponseJsonParser(
						iDataSource,data.getResponseData()).getActionLogResult());
				break;
			case ATTACH_UPLOAD:
				aObserver.onProtocalSuccess(new UploadImageResponseJsonParser(
						iDataSource,data.getResponseData()).getUploadImageResult());
				break;
			// A scheme that matches none of the request schemas is still parsed, using the generic
			// parser.
			default:
				aObserver.onProtocalSuccess(new DefaultResponseJsonParser(
						iDataSource,data.getResponseData()).getResult());
				break;
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			aObserver.onProtocalError(ProtocalObserver.ERROR_PARSEDATA);
		}	
		Logger.log(TAG_OUT, "completed");
	}
	@Override
	public void Exception(Exception e,ProtocalObserver aObserver){
		Logger.log(TAG_IN, "Exception");
		aObserver.onProtocalError(ProtocalObserver.ERROR_HTTP);
		Logger.log(TAG_OUT, "Exception");
	}
	@Override
	public void OnStoped(){
		Logger.log(TAG_IN, "Stop");
		Logger.log(TAG_OUT, "Stop");
	}
	/**
	 * Builds a string of five fields joined by " - ": uid, the literal 3.1.0, sub-coop ID,
	 * platform ID and product ID.
	 */
	public String getActionLogModule(){
		Logger.log(TAG_IN, "getActionLogModule");
		StringBuffer aTmp = new StringBuffer();
		String uid = ServiceInfoCfgEngine.getUid(iContext);
		// An empty uid is replaced with "0", so the first field is never blank; for example, an
		// empty uid gives a string starting with "0 - 3.1.0 - ".
		if (uid.length() == 0) {
			uid ="0";
		}
		aTmp.append(uid);
		aTmp.append(" - ");
		aTmp.append("3.1.0");
		aTmp.append(" - ");
		aTmp.append(iDataSource.getClientInfo().getSubCoopID());
		aTmp.append(" - ");
		aTmp.append(iDataSource.getClientInfo().getPlatformID());
		aTmp.append(" - ");
		aTmp.append(iDataSource.getClientInfo().getProductId());
		Logger.log(TAG_OUT, "getActionLogModule");
		return aTmp.toString();
	}	
}
