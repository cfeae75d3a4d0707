/*
 * Parses a transaction/create response into a CreatePaymentResponseData. The constructor hands the
 * raw bytes to JsonParserBase, creates the result holder and runs parseData at once, so the result
 * is ready when construction returns and any parse failure is thrown from the constructor.
 * parseData reads the common parts through the base fetch methods, copies code, tips and uid, and
 * then fills createTxResult if that object is present.
 */
package com.CalleTo.CalleTo.ProtocalProcess.Transaction.Create;

import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;
import com.CalleTo.CalleTo.ProtocalUtil.JsonParserBase;

import org.json.JSONObject;

public class CreatePaymentResponseJsonParser extends JsonParserBase {
	protected final String TAG_CREATETXRESULT = "createTxResult";
	protected final String LABEL_CREATETXRESULT_TXWAY = "txWay";
	protected final String LABEL_CREATETXRESULT_TXID = "txid";
	protected final String LABEL_CREATETXRESULT_NOTIFYURL = "notifyUrl";
	
	public CreatePaymentResponseData createPaymentResponseData = null;
	public CreatePaymentResponseJsonParser(DataCollection dataSource,
			byte[] datas) throws Exception {
		super(dataSource, datas);
		createPaymentResponseData = new CreatePaymentResponseData();
		parseData();
	}

	@Override
	public void parseData() throws Exception
	{
		this.fetchCommand();
		this.fetchResult();
		this.fetchServiceInfo();
		
		this.createPaymentResponseData.commonResult.code = this.result.code;
		this.createPaymentResponseData.commonResult.tips = this.result.tips;
		// uid comes from the data source's service info, not from this response's JSON.
		this.createPaymentResponseData.commonResult.uid = this.iDataSource.getServiceInfo().uid;
		
		// When the key is absent the method stops here, and the createTxResult fields keep their
		// empty defaults.
		if(!this.jsonObject.has(this.TAG_CREATETXRESULT))
			return ;
		
		JSONObject jCreateTxResult = this.jsonObject.getJSONObject(this.TAG_CREATETXRESULT);
		if(jCreateTxResult == null)
			return ;
		
		// getString throws if a key is missing, so the exception leaves the construction aborted,
		// and any fields assigned before it remain set.
		this.createPaymentResponseData.createTxResult.txWay = jCreateTxResult.getString(this.LABEL_CREATETXRESULT_TXWAY);
		this.createPaymentResponseData.createTxResult.txid = jCreateTxResult.getString(this.LABEL_CREATETXRESULT_TXID);
		this.createPaymentResponseData.createTxResult.notifyUrl = jCreateTxResult.getString(this.LABEL_CREATETXRESULT_NOTIFYURL);
	}
	
	public CreatePaymentResponseData getCreatePaymentResult()
	{
		return this.createPaymentResponseData;
	}
}
