package com.CalleTo.Common;

/**
 * switch special code
 */
public class SpecialCodeSwicth {
	
	public static final boolean swit = false;
}
