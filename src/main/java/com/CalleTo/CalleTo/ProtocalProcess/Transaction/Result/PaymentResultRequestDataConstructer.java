/*
 * Builds the JSON text of a transaction/result query in the same order as the create request
 * builder: set the command, build the head, add the four common info blocks, then append a txInfo
 * object carrying txWay and txid.
 */
package com.CalleTo.CalleTo.ProtocalProcess.Transaction.Result;

import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;
import com.CalleTo.CalleTo.ProtocalUtil.JsonContructorBase;

import org.json.JSONObject;

public class PaymentResultRequestDataConstructer extends JsonContructorBase{
	protected final String TAG_TXINFO	= "txInfo";
	protected final String LABEL_TXINFO_TXWAY = "txWay";
	protected final String LABEL_TXINFO_TXID = "txid";
	
	private PaymentResultRequestData paymentResultRequestData = null;
	public PaymentResultRequestDataConstructer(DataCollection dataSource,PaymentResultRequestData paymentResultRequestData)
	{
		super(dataSource);
		this.paymentResultRequestData = paymentResultRequestData;
	}
	
	@Override
	public String getProtocolStr() throws Exception {
		setCommandValue("transaction/result");
		JSONObject holder = new JSONObject();
		// The object getHead returns is kept, because that object, not the original holder, is the
		// one filled in and serialized.
		holder = this.getHead(holder);
		holder.put("clientInfo", this.getClientJson());
		holder.put("mobileInfo", this.getMobileJson());
		holder.put("serviceInfo", this.getServiceJson());
		holder.put("properties", this.getPropertiesJson());
		holder.put(this.TAG_TXINFO, this.getTxInfo());
		return holder.toString();
	}

	/**
	 * Copies txWay and txid unchanged into a fresh txInfo object, so a txid that was never set
	 * goes out as an empty string.
	 */
	protected final JSONObject getTxInfo() throws Exception
	{
		JSONObject holder = new JSONObject();
		holder.put(this.LABEL_TXINFO_TXWAY, this.paymentResultRequestData.txWay);
		holder.put(this.LABEL_TXINFO_TXID, this.paymentResultRequestData.txid);
		return holder;
	}
}
