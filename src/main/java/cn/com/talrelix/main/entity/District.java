/*
 * Holds a location: its coordinates plus city, district and street names, which MainViewModel
 * saves and restores as JSON. The string fields start empty, and every setter and getter maps null
 * to an empty string. The getters also cover fields that Gson writes directly while parsing.
 * isEqualDistrictTitle compares names with their last character dropped.
 */
package cn.com.talrelix.main.entity;

public class District {

    private double latitude;
    private double longitude;
    private String city = "";
    private String district = "";
    private String street = "";

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    public void setDistrict(String district) {
        this.district = district == null ? "" : district;
    }

    public String getStreet() {
        return street == null ? "" : street;
    }

    public void setStreet(String street) {
        this.street = street == null ? "" : street;
    }

    /**
     * Fallback used when no located district has been saved.
     */
    public static District getDefaultDistrict() {
        District district = new District();
        district.setCity("雅安市");
        district.setDistrict("雨城区");
        district.setLatitude(30.016483);
        district.setLongitude(103.047588);
        return district;
    }

    /**
     * 判断两个区县是否一致
     */
    public static boolean isEqualDistrictTitle(String districtTitle1, String districtTitle2) {
        // Each title loses its last character before comparison, so "ABx" and "ABy" match. An
        // empty title becomes "***", which leaves "**", so two empty titles match each other.
        if (districtTitle1.length() == 0) {
            districtTitle1 = "***";//为了避免 "".substring(0,-1)执行substring越界
        }
        if (districtTitle2.length() == 0) {
            districtTitle2 = "***";//为了避免 "".substring(0,-1)执行substring越界
        }
        return districtTitle1.substring(0, districtTitle1.length() - 1)
                             .equals(districtTitle2.substring(0, districtTitle2.length() - 1));
    }

}
