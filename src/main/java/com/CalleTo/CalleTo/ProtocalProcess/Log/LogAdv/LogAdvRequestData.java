package com.CalleTo.CalleTo.ProtocalProcess.Log.LogAdv;

/**
 * The ad log request carries only the common blocks.
 */
public class LogAdvRequestData
{
}
