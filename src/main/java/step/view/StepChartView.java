package step.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Line chart of daily steps: one line per series, a point per day at a fixed spacing (so a long
 * history is wider than the screen and scrolls), dashed lines at the axis values, and the tapped
 * point's value above it. The vertical scale runs from 0 to the maximum value.
 */
public class StepChartView extends View {

    /**
     * Told the index of the point tapped.
     */
    public interface ChartPointClickListener {
        void onPointClick(int position);
    }

    /**
     * Room above the top calibration and below zero, in dp; CalibrationView uses the same.
     */
    static final float PADDING_TOP_DP = 24;
    static final float PADDING_BOTTOM_DP = 16;
    private static final float POINT_SPACING_DP = 48;
    private static final float PADDING_HORIZONTAL_DP = 24;
    private static final int CALIBRATION_COUNT = 4;

    /**
     * Value text size in sp.
     */
    public float textSize = 12;

    private ArrayList<ArrayList<Float>> pointList;
    private ArrayList<Integer> colorList = new ArrayList<Integer>();
    private ArrayList<Float> showAxisList = new ArrayList<Float>();
    private int maxValue;
    private int selectedIndex = -1;
    private ChartPointClickListener pointClickListener;

    private float density;
    private Paint linePaint;
    private Paint pointPaint;
    private Paint axisPaint;
    private Paint calibrationPaint;
    private Paint textPaint;

    public StepChartView(Context context, ArrayList<ArrayList<Float>> pointList) {
        super(context);
        this.pointList = pointList;
        init();
    }

    /**
     * Sets up the paints; call again after changing textSize.
     */
    public void init() {
        density = getResources().getDisplayMetrics().density;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.FILL);
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(density);
        axisPaint.setColor(0xCCFFFFFF);
        axisPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        calibrationPaint = new Paint();
        calibrationPaint.setStrokeWidth(1);
        calibrationPaint.setColor(0x33FFFFFF);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setColorList(ArrayList<Integer> colorList) {
        this.colorList = colorList;
    }

    public void setShowAxisList(ArrayList<Float> showAxisList) {
        this.showAxisList = showAxisList;
    }

    public void setPointList(ArrayList<ArrayList<Float>> pointList) {
        this.pointList = pointList;
    }

    public void setOnPointClick(ChartPointClickListener listener) {
        this.pointClickListener = listener;
    }

    /**
     * Takes up the current text size and selects the newest point.
     */
    public void prepare() {
        init();
        selectedIndex = getPointCount() - 1;
    }

    /**
     * Relayouts for the current number of points and redraws.
     */
    public void refresh() {
        requestLayout();
        invalidate();
    }

    /**
     * The values of the calibration lines, from 0 up to the maximum value.
     */
    public ArrayList<Float> getCalibrationYValue() {
        ArrayList<Float> values = new ArrayList<Float>();
        for (int i = 0; i <= CALIBRATION_COUNT; i++) {
            values.add((float) maxValue * i / CALIBRATION_COUNT);
        }
        return values;
    }

    /**
     * The y of a value on a view of the given height whose scale runs from 0 to max.
     */
    static float valueToY(float value, float max, int height, float density) {
        float top = PADDING_TOP_DP * density;
        float bottom = height - PADDING_BOTTOM_DP * density;
        if (max <= 0) {
            return bottom;
        }
        return bottom - (bottom - top) * Math.min(value, max) / max;
    }

    private int getPointCount() {
        int count = 0;
        if (pointList != null) {
            for (ArrayList<Float> points : pointList) {
                count = Math.max(count, points.size());
            }
        }
        return count;
    }

    private float pointX(int index) {
        return (PADDING_HORIZONTAL_DP + POINT_SPACING_DP * index) * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPointCount();
        int contentWidth = (int) (2 * PADDING_HORIZONTAL_DP * density + POINT_SPACING_DP * density * Math.max(count - 1, 0));
        int width = Math.max(contentWidth, MeasureSpec.getSize(widthMeasureSpec));
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (200 * density) : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        for (Float value : getCalibrationYValue()) {
            float y = valueToY(value, maxValue, height, density);
            canvas.drawLine(0, y, getWidth(), y, calibrationPaint);
        }
        if (showAxisList != null) {
            for (Float value : showAxisList) {
                float y = valueToY(value, maxValue, height, density);
                Path axis = new Path();
                axis.moveTo(0, y);
                axis.lineTo(getWidth(), y);
                canvas.drawPath(axis, axisPaint);
            }
        }
        if (pointList == null) {
            return;
        }
        for (int series = 0; series < pointList.size(); series++) {
            ArrayList<Float> points = pointList.get(series);
            int color = colorList != null && series < colorList.size() ? colorList.get(series) : 0xFFFFFFFF;
            linePaint.setColor(color);
            pointPaint.setColor(color);
            Path line = new Path();
            for (int i = 0; i < points.size(); i++) {
                float x = pointX(i);
                float y = valueToY(points.get(i), maxValue, height, density);
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            canvas.drawPath(line, linePaint);
            for (int i = 0; i < points.size(); i++) {
                float x = pointX(i);
                float y = valueToY(points.get(i), maxValue, height, density);
                canvas.drawCircle(x, y, (i == selectedIndex ? 5 : 3) * density, pointPaint);
                if (i == selectedIndex) {
                    canvas.drawText(String.valueOf(points.get(i).intValue()), x, y - 8 * density, textPaint);
                }
            }
        }
    }

    /**
     * A tap selects the nearest point within half a spacing and tells the listener its index.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = Math.round((event.getX() / density - PADDING_HORIZONTAL_DP) / POINT_SPACING_DP);
            if (index >= 0 && index < getPointCount()
                    && Math.abs(event.getX() - pointX(index)) <= POINT_SPACING_DP * density / 2) {
                selectedIndex = index;
                invalidate();
                if (pointClickListener != null) {
                    pointClickListener.onPointClick(index);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
