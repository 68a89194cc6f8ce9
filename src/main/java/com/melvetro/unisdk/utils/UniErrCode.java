/*
 * Result codes passed to the game listener: 0 for success, 1001–1002 for login failures, 2001–2002
 * for payment failures.
 */
package com.melvetro.unisdk.utils;

public final class UniErrCode {
	public static final int COMMON_SUCCESS = 0;
	public static final int LOGIN_RESULT_FAILED = 1001;
	public static final int LOGIN_RESULT_NULL = 1002;
	public static final int PAY_RESULT_FAILED = 2001;
	public static final int PAY_RESULT_CANCEL = 2002;
}
