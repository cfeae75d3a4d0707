package com.CalleTo.CalleTo.ProtocalProcess.Log.ActionLog;

/**
 * actionLogData is sent after the protocol bytes in a framed body; null sends the protocol alone.
 */
public class ActionLogRequestData
{
	public byte[] actionLogData = null;
}
