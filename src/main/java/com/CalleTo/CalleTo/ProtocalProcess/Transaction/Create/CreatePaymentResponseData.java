/*
 * Result of a transaction/create call: the shared CommonResult plus a createTxResult whose three
 * fields stay empty strings when the response has no such object.
 */
package com.CalleTo.CalleTo.ProtocalProcess.Transaction.Create;

import com.CalleTo.CalleTo.ProtocalProcess.Default.CommonResult;

public class CreatePaymentResponseData {
	public class CreateTxResult{
		public String txWay = "";
		public String txid  = "";
		public String notifyUrl	= "";
	}

	//公用结果。
	public CommonResult commonResult = new CommonResult();
	
	public CreateTxResult createTxResult = new CreateTxResult();
}
