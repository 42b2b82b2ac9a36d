/*
 * Empty subclass that inherits all viewport handling from ViewPortHandler unchanged.
 */
package com.ixsanor.mylibrary.customcharts.utils;

public class HorizontalViewPortHandler extends ViewPortHandler {

}
