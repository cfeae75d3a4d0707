package com.CalleTo.CalleTo.ProtocalProcess.Default;

/**
 * The part every reply shares: the result code and tips, and the uid held after the reply.
 */
public class CommonResult {
	public int code = 0;
	public String tips = "";
	public String uid = "";
}
