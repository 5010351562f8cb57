/*
 * Marks a method, kept at runtime, with a required string value and a required filter class.
 */
package com.brarivan.common.client.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PagedResponse {
	String value();
	Class<?> filterClass();
}
