package com.ixsanor.mylibrary.customcharts.renderer;

import com.ixsanor.mylibrary.customcharts.utils.ViewPortHandler;

/**
 * Baseclass of all Renderers.
 */
public abstract class Renderer {

    /**
     * the component that handles the drawing area of the chart and it's offsets
     */
    protected ViewPortHandler mViewPortHandler;

    /**
     * Keeps the given handler by reference, not a copy, so later changes to its offsets are seen
     * by this renderer.
     */
    public Renderer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }
}
