package com.CalleTo.CalleTo.ProtocalProcess.UploadImage;

/**
 * imageData is sent after the protocol bytes in a framed body; null sends the protocol alone.
 */
public class UploadImageRequestData
{
	public byte[] imageData = null;
}
