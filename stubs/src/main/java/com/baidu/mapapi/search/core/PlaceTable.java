// Part of the Baidu search/location stand-ins (no Baidu API): the table of places behind GeoCoder,
// PoiSearch and BDLocation, read from the tab-separated file named by system property "stub.places"
// (default stubs/data/places.tsv): name, address, city, district, city code, adcode, lat, lng.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceTable {

    public static final class Place {
        public String uid, name, address, city, district;
        public int cityCode, adCode;
        public LatLng location;

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.uid = uid;
            info.name = name;
            info.address = address;
            info.location = location;
            return info;
        }
    }

    public static List<Place> load() {
        List<Place> places = new ArrayList<>();
        String path = System.getProperty("stub.places", "stubs/data/places.tsv");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] f = line.split("\t");
                if (line.startsWith("#") || f.length < 8) continue;
                Place p = new Place();
                p.uid = "place" + (places.size() + 1);
                p.name = f[0];
                p.address = f[1];
                p.city = f[2];
                p.district = f[3];
                p.cityCode = Integer.parseInt(f[4].trim());
                p.adCode = Integer.parseInt(f[5].trim());
                p.location = new LatLng(Double.parseDouble(f[6].trim()), Double.parseDouble(f[7].trim()));
                places.add(p);
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("PlaceTable: cannot read " + path + ": " + e);
        }
        return places;
    }

    /** All places, nearest to {@code from} first. */
    public static List<Place> byDistance(LatLng from) {
        List<Place> places = load();
        Collections.sort(places, Comparator.comparingDouble(p -> DistanceUtil.getDistance(from, p.location)));
        return places;
    }
}
