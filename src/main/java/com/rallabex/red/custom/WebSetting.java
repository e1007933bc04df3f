/*
 * Declares an empty class with no fields or methods.
 */
package com.rallabex.red.custom;

public class WebSetting {
}
