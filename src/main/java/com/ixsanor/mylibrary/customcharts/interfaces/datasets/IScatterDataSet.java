/*
 * An empty interface that declares no methods, so implementing it adds no behaviour.
 */
package com.ixsanor.mylibrary.customcharts.interfaces.datasets;

public interface IScatterDataSet {
}
