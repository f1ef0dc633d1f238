package step.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * The chart's fixed scale beside the scrolling chart: a label at each calibration value and a
 * marked label at each axis line value (the daily goal), placed as StepChartView places them on a
 * view of the same height. The scale's top is the largest calibration value.
 */
public class CalibrationView extends View {

    private ArrayList<Float> showAxisList = new ArrayList<Float>();
    private ArrayList<Float> axisLineValueList = new ArrayList<Float>();
    private final Paint labelPaint;
    private final Paint axisLabelPaint;
    private final float density;

    public CalibrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(0xB3FFFFFF);
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        labelPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        axisLabelPaint = new Paint(labelPaint);
        axisLabelPaint.setColor(0xFFFFFFFF);
        axisLabelPaint.setFakeBoldText(true);
    }

    /**
     * The calibration values, from 0 up to the chart's maximum.
     */
    public void setShowAxisList(ArrayList<Float> showAxisList) {
        this.showAxisList = showAxisList;
    }

    public void setAxisLineValueList(ArrayList<Float> axisLineValueList) {
        this.axisLineValueList = axisLineValueList;
    }

    private boolean nearAxisLabel(float y, float max) {
        if (axisLineValueList != null) {
            for (Float value : axisLineValueList) {
                if (Math.abs(StepChartView.valueToY(value, max, getHeight(), density) - y) < labelPaint.getTextSize()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showAxisList == null || showAxisList.isEmpty()) {
            return;
        }
        float max = 0;
        for (Float value : showAxisList) {
            max = Math.max(max, value);
        }
        float x = getWidth() - 4 * density;
        float textOffset = labelPaint.getTextSize() / 3;
        for (Float value : showAxisList) {
            float y = StepChartView.valueToY(value, max, getHeight(), density);
            // A calibration label that an axis line label would cover is left out.
            if (!nearAxisLabel(y, max)) {
                canvas.drawText(String.valueOf(value.intValue()), x, y + textOffset, labelPaint);
            }
        }
        if (axisLineValueList != null) {
            for (Float value : axisLineValueList) {
                canvas.drawText(String.valueOf(value.intValue()), x,
                        StepChartView.valueToY(value, max, getHeight(), density) + textOffset, axisLabelPaint);
            }
        }
    }
}
