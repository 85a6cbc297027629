/*
 * Checks which third-party map apps are installed and opens a driving route in one of them through
 * its URI scheme. Coordinates are converted between the BD-09 system and the GCJ-02 system. The
 * Gaode and Tencent launchers convert only the destination from BD-09 and send the start as given.
 * The Baidu launcher converts only the start from GCJ-02 and sends the destination unchanged. Each
 * launch intent is fixed to one package, so only that app can receive it.
 */
package cn.com.gartetix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.AppUtils;


public class NaviHelper {

    /**
     * These package names are used both by the installed checks and on each launch intent.
     */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    // π * 3000 / 180
    private static final double X_PI = 52.35987755982988;

    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    private static boolean isInstallPackage(String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }

    //bd_09 转 gcj_02
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // Returns {longitude, latitude}: longitude comes first even though the arguments come
        // latitude first. Callers read index 1 as the latitude.
        double[] gaoDe = new double[2];
        // The fixed offsets are removed first, then the radius and angle are reduced by small
        // terms based on the shifted coordinates. gaoDeToBaidu runs the same steps in reverse.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        gaoDe[0] = z * Math.cos(theta);
        gaoDe[1] = z * Math.sin(theta);
        return gaoDe;
    }

    /**
     * 火星坐标系->百度坐标系
     */
    private static double[] gaoDeToBaidu(double gg_lng, double gg_lat) {
        // Mirrors bdToGaoDe: the radius and angle are enlarged, then the offsets are added back.
        // The result is also {longitude, latitude}.
        double x = gg_lng, y = gg_lat;
        double xy = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double atan2 = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double tempLng = xy * Math.cos(atan2) + 0.0065;
        double tempLat = xy * Math.sin(atan2) + 0.006;
        return new double[]{tempLng, tempLat};
    }

    /**
     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换 即 百度转 谷歌、高德
     */
    public static LatLng BD09ToGCJ02(LatLng lngLat) {
        // Uses the same arithmetic as bdToGaoDe but takes and returns a LatLng, so there is no
        // index order to keep track of.
        double x = lngLat.longitude - 0.0065, y = lngLat.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
     * 即谷歌、高德 转 百度
     */
    public static LatLng GCJ02ToBD09(LatLng lngLat) {
        // Uses the same arithmetic as gaoDeToBaidu, taking and returning a LatLng.
        double z = Math.sqrt(lngLat.longitude * lngLat.longitude + lngLat.latitude * lngLat.latitude) + 0.00002 * Math.sin(lngLat.latitude * X_PI);
        double theta = Math.atan2(lngLat.latitude, lngLat.longitude) + 0.000003 * Math.cos(lngLat.longitude * X_PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }

    /**
     * 高德地图导航
     */
    public static void openGaoDeNavi(Context context, double startLatitude, double startLongitude, String startName,
            double endLatitude, double endLongitude, String endName) {
        // Only the destination is converted to GCJ-02. endPoint[1] is its latitude and endPoint[0]
        // its longitude.
        double[] endPoint = bdToGaoDe(endLatitude, endLongitude);
        double slat = endPoint[1];
        double slon = endPoint[0];
        StringBuilder sb = new StringBuilder();
        // A start latitude of exactly 0 leaves sname, slat and slon out of the URI. Otherwise the
        // start coordinates are sent without conversion.
        if (startLatitude != 0) {
            sb.append("&sname=").append(Uri.encode(startName)).append("&slat=").append(startLatitude).append("&slon=").append(startLongitude);
        }
        String url = "amapuri://route/plan?sourceApplication=sampleapp"
                + sb
                + "&dlat=" + slat
                + "&dlon=" + slon
                + "&dname=" + Uri.encode(endName)
                + "&dev=0"
                + "&t=0";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //高德地图应用包名
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(url));
        // Because the package is fixed, startActivity throws ActivityNotFoundException when the
        // app is absent. isGdMapInstalled can be checked first.
        context.startActivity(intent);
    }

    public static void openTencentMap(Context context, double startLatitude, double startLongitude, String startName,
            double endLatitude, double endLongitude, String endName) {
        double[] endPoint = bdToGaoDe(endLatitude, endLongitude);
        double slat = endPoint[1];
        double slon = endPoint[0];
        StringBuilder sb = new StringBuilder();
        // As in the Gaode launcher, a start latitude of 0 leaves out the from fields. The start is
        // sent unconverted, and coordinates are written as latitude,longitude.
        if (startLatitude != 0) {
            sb.append("&from=").append(Uri.encode(startName)).append("&fromcoord=").append(startLatitude).append(",").append(startLongitude);
        }
        String url = "qqmap://map/routeplan?type=drive&policy=0&referer=YOUR_REFERER"
                + sb
                + "&to=" + Uri.encode(endName)
                + "&tocoord=" + slat + "," + slon;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    public static void openBaiDuNavi(Context context, double startLatitude, double startLongitude, String startName,
            double endLatitude, double endLongitude, String endName) {
        StringBuilder sb = new StringBuilder();
        // Here the start is converted from GCJ-02 to BD-09 and the destination is used as given,
        // the reverse of the other two launchers.
        if (startLatitude != 0) {
            double[] startPoint = gaoDeToBaidu(startLongitude, startLatitude);
            double slat = startPoint[1];
            double slon = startPoint[0];
            sb.append("origin=latlng:").append(slat).append(",").append(slon).append("|name:").append(Uri.encode(startName));
        }
        // The names are URI-encoded, while the latlng: and name: labels and the | separator go
        // into the URI as they are.
        String url = "baidumap://map/direction?mode=driving&" + sb +
                "&destination=latlng:" + endLatitude + "," + endLongitude + "|name:" + Uri.encode(endName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
