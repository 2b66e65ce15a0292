/*
 * Annotation pairing a field label with a regex, defaulting to match-anything.
 */
package com.galnefen.sevenpay.remotecall;

/**
 * 交易参数字段校验
 *
 */
public @interface Check {
	String label();
	String pattern() default ".*";
	
}
