package com.ixsanor.mylibrary.customcharts.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixsanor.mylibrary.customcharts.interfaces.datasets.IScatterDataSet;
import com.ixsanor.mylibrary.customcharts.utils.ViewPortHandler;

/**
 * Interface for rendering custom shapes for a scatterchart.
 */
public interface IShapeRenderer
{
    /**
     * Renders the provided ScatterDataSet with a shape.
     *
     * @param c the canvas object
     * @param dataSet the scatter dataset
     */
	void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler,
                     float posX, float posY, Paint renderPaint);
}
