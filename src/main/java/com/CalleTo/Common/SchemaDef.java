/*
 * Distinct integer constants naming request kinds: user login and refresh, transaction create and
 * result, attachment upload, and two log kinds.
 */
package com.CalleTo.Common;

public interface SchemaDef {

	public final static int USER_LOGIN = 0x100;
	public final static int USER_REFRESH = 0x200;
	public final static int TRANSACTION_CREATE = 0x300;
	public final static int TRANSACTION_RESULT = 0x400;
	
	public final static int ATTACH_UPLOAD = 0x901;
	
	public final static int LOG_ADV = 0x911;
	public final static int LOG_ACTIONLOG = 0x912;
}
