/*
 * Input for a transaction/result query; txWay has a fixed default and txid starts empty.
 */
package com.CalleTo.CalleTo.ProtocalProcess.Transaction.Result;

public class PaymentResultRequestData {
	public String txWay = "BAIDU";
	public String txid 	= "";
}
