package cn.com.talrelix.zxing.client.android.wifi;

/**
 * Enumeration of values that may be encoded in a barcode encoding a Wi-Fi access point.
 */
enum NetworkType {

  WEP,
  WPA,
  NO_PASSWORD,
  ;

  static NetworkType forIntentValue(final String networkTypeString) {

    NetworkType type;

    if (networkTypeString == null) {
      type = NO_PASSWORD;
    }else if ("WPA".equals(networkTypeString)) {
      type = WPA;
    } else if ("WEP".equals(networkTypeString)) {
      type = WEP;
    } else if ("nopass".equals(networkTypeString)) {
      type = NO_PASSWORD;
    } else {
      throw new IllegalArgumentException(networkTypeString);
    }
    return type;
  }

}
