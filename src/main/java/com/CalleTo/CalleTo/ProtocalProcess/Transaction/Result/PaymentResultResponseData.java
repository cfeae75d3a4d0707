/*
 * Result of a transaction/result query: the shared CommonResult plus a txResult whose four fields
 * remain empty strings when the response lacks that object.
 */
package com.CalleTo.CalleTo.ProtocalProcess.Transaction.Result;

import com.CalleTo.CalleTo.ProtocalProcess.Default.CommonResult;

public class PaymentResultResponseData {
	public class TxResult{
		public String txWay = "";
		public String txid  = "";
		public String result	= "";
		public String amount 	= "";
	}
	
	public CommonResult commonResult = new CommonResult();
	
	public TxResult txResult = new TxResult();
}
