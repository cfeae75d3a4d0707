package com.CalleTo.CalleTo.ProtocalUtil;

/**
 * The result block of a reply; these values stay when the reply has none.
 */
public class RespResultInfo {
	public int code = 0;
	public String tips = "";
}
