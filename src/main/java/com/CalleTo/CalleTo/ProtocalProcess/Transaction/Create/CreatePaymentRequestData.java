/*
 * Input for a transaction/create request; txWay has a fixed default and the other fields start
 * empty.
 */
package com.CalleTo.CalleTo.ProtocalProcess.Transaction.Create;

public class CreatePaymentRequestData{
	public String txWay = "BAIDU";
	public String productId = "";
	public String productName = "";
	public String amount = "";
	
}
