/*
 * An empty class with no fields and only the implicit constructor.
 */
package com.ixsanor.mylibrary.customcharts.utils;

public class ViewPortHandler {
}
