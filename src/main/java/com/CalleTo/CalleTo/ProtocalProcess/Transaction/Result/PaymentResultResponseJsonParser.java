/*
 * Parses a transaction/result response into a PaymentResultResponseData. Construction stores the
 * bytes through JsonParserBase, creates the holder and runs parseData immediately, so
 * getPaymentResultResult can be read right after construction, and parse errors are thrown from
 * the constructor. parseData fetches the command, the result and the service info, copies code,
 * tips and uid, then reads the TxResult object if it is there.
 */
package com.CalleTo.CalleTo.ProtocalProcess.Transaction.Result;

import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;
import com.CalleTo.CalleTo.ProtocalUtil.JsonParserBase;

import org.json.JSONObject;

public class PaymentResultResponseJsonParser extends JsonParserBase {
	/**
	 * Key lookup is case-sensitive: only a key spelled TxResult with a capital T is read, so a
	 * lowercase txResult key fails the has check and is skipped.
	 */
	protected final String TAG_TXRESULT = "TxResult";
	protected final String LABEL_TXRESULT_TXWAY = "txWay";
	protected final String LABEL_TXRESULT_TXID = "txid";
	protected final String LABEL_TXRESULT_RESULT = "result";
	protected final String LABEL_TXRESULT_AMOUNT = "amount";
	
	public PaymentResultResponseData paymentResultResponseData = null;
	public PaymentResultResponseJsonParser(DataCollection dataSource,
			byte[] datas) throws Exception {
		super(dataSource, datas);
		paymentResultResponseData = new PaymentResultResponseData();
		parseData();
	}

	@Override
	public void parseData() throws Exception
	{
		this.fetchCommand();
		this.fetchResult();
		this.fetchServiceInfo();
		this.paymentResultResponseData.commonResult.code = this.result.code;
		this.paymentResultResponseData.commonResult.tips = this.result.tips;
		this.paymentResultResponseData.commonResult.uid = this.iDataSource.getServiceInfo().uid;
		
		if(!this.jsonObject.has(this.TAG_TXRESULT))
			return ;
		
		JSONObject jTxResult = this.jsonObject.getJSONObject(this.TAG_TXRESULT);
		if(jTxResult == null)
			return ;
		
		this.paymentResultResponseData.txResult.txWay = jTxResult.getString(this.LABEL_TXRESULT_TXWAY);
		this.paymentResultResponseData.txResult.txid = jTxResult.getString(this.LABEL_TXRESULT_TXID);
		// result and amount are read with getString like the other fields, so any missing key
		// throws and ends parsing.
		this.paymentResultResponseData.txResult.result = jTxResult.getString(this.LABEL_TXRESULT_RESULT);
		this.paymentResultResponseData.txResult.amount = jTxResult.getString(this.LABEL_TXRESULT_AMOUNT);
	}
	
	public PaymentResultResponseData getPaymentResultResult()
	{
		return this.paymentResultResponseData;
	}
}
