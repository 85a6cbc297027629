// Stand-in for the Baidu map SDK's MapView (a map renderer): a plain FrameLayout that paints a flat
// background with the markers and the own-location dot of its BaiduMap, and turns a tap into
// BaiduMap.OnMapClickListener.onMapClick at the tapped point (Mercator scale of the current zoom).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(0xFFE6ECE1);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing here, unlike the Baidu view, which shows or hides its scale bar.
     */
    public void showScaleControl(boolean show) {
    }

    /**
     * Does nothing here, unlike the Baidu view, which shows or hides its zoom buttons.
     */
    public void showZoomControls(boolean show) {
    }

    /**
     * Empty here, as is onPause; the Baidu view resumes and pauses its map rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
        map.setOnMapClickListener(null);
    }

    private double metresPerPixel() {
        return 156543.034 * Math.cos(Math.toRadians(map.center.latitude)) / Math.pow(2, map.zoom);
    }

    private LatLng toLatLng(float x, float y) {
        double m = metresPerPixel();
        double lat = map.center.latitude - (y - getHeight() / 2f) * m / 111320;
        double lng = map.center.longitude + (x - getWidth() / 2f) * m / (111320 * Math.cos(Math.toRadians(map.center.latitude)));
        return new LatLng(lat, lng);
    }

    private void drawPoint(Canvas canvas, LatLng p, int color) {
        double m = metresPerPixel();
        float x = (float) (getWidth() / 2f + (p.longitude - map.center.longitude) * 111320 * Math.cos(Math.toRadians(map.center.latitude)) / m);
        float y = (float) (getHeight() / 2f - (p.latitude - map.center.latitude) * 111320 / m);
        paint.setColor(color);
        canvas.drawCircle(x, y, 12, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map.myLocationEnabled && map.myLocation != null) {
            drawPoint(canvas, new LatLng(map.myLocation.latitude, map.myLocation.longitude), 0xFF1E6FD9);
        }
        for (MarkerOptions marker : map.markers) {
            if (marker.position != null) drawPoint(canvas, marker.position, 0xFFD93A1E);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && map.clickListener != null) {
            map.clickListener.onMapClick(toLatLng(event.getX(), event.getY()));
        }
        return true;
    }
}
