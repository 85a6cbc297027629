// Stand-in for the Baidu location SDK's PoiRegion: the named place a fix lies in.
package com.baidu.location;

public class PoiRegion {
    String name;

    PoiRegion(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
