/*
 * Builds the JSON text of a transaction/create request from a CreatePaymentRequestData.
 * getProtocolStr sets the command, has the JsonContructorBase helpers fill in the head and the
 * clientInfo, mobileInfo, serviceInfo and properties blocks, then adds a createTx object holding
 * the four payment fields and returns the serialized string.
 */
package com.CalleTo.CalleTo.ProtocalProcess.Transaction.Create;

import com.CalleTo.CalleTo.ProtocalUtil.DataCollection;
import com.CalleTo.CalleTo.ProtocalUtil.JsonContructorBase;

import org.json.JSONObject;

public class CreatePaymentRequestDataConstructer extends JsonContructorBase{
	protected final String TAG_CREATETX	= "createTx";
	protected final String LABEL_CREATETX_TXWAY = "txWay";
	protected final String LABEL_CREATETX_PRODUCTID = "productId";
	protected final String LABEL_CREATETX_PRODUCTNAME = "productName";
	protected final String LABEL_CREATETX_AMOUNT = "amount";
	
	private CreatePaymentRequestData createPaymentRequestData = null;
	public CreatePaymentRequestDataConstructer(DataCollection dataSource,CreatePaymentRequestData createPaymentRequestData)
	{
		super(dataSource);
		this.createPaymentRequestData = createPaymentRequestData;
	}
	
	@Override
	public String getProtocolStr() throws Exception {
		setCommandValue("transaction/create");
		JSONObject holder = new JSONObject();
		// The object returned by getHead replaces holder, so every later put goes into what
		// getHead returned.
		holder = this.getHead(holder);
		holder.put("clientInfo", this.getClientJson());
		holder.put("mobileInfo", this.getMobileJson());
		holder.put("serviceInfo", this.getServiceJson());
		holder.put("properties", this.getPropertiesJson());
		holder.put(this.TAG_CREATETX, this.getCreateTx());
		return holder.toString();
	}

	/**
	 * Copies the four request fields into a new createTx object without checking them, so defaults
	 * are sent as empty strings; a null request data object passed to the constructor makes this
	 * throw NullPointerException.
	 */
	protected final JSONObject getCreateTx() throws Exception
	{
		JSONObject holder = new JSONObject();
		holder.put(this.LABEL_CREATETX_TXWAY, this.createPaymentRequestData.txWay);
		holder.put(this.LABEL_CREATETX_PRODUCTID, this.createPaymentRequestData.productId);
		holder.put(this.LABEL_CREATETX_PRODUCTNAME, this.createPaymentRequestData.productName);
		holder.put(this.LABEL_CREATETX_AMOUNT, this.createPaymentRequestData.amount);
		return holder;
	}
}
