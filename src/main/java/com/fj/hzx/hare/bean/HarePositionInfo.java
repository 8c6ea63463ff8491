/*
 * Holds one location result (status, region, country, city, timezone, coordinates and the query
 * string) as public fields. It is Serializable so it can be passed between components, and it is
 * the response body type that the location worker publishes through PositionLiveData.
 */
package com.fj.hzx.hare.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class HarePositionInfo implements Serializable {

    public String status;
    public String regionName;
    public String country;

    public String city;

    public String timezone;
    public double lat;
    public double lon;

    public String query;


    /**
     * Builds the text by string concatenation, so an unset coordinate gives "0.0" rather than null
     * or an empty string.
     */
    public String getLatitude() {
        return lat + "";
    }

    public String getLongitude() {
        return lon + "";
    }


    /**
     * True only when region, city and country are all null or empty. Status, timezone and
     * coordinates are not checked, so a result carrying only lat/lon still counts as empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(regionName) && TextUtils.isEmpty(city) && TextUtils.isEmpty(country);
    }

    @Override
    public String toString() {
        return "HarePositionInfo{" +
                "status='" + status + '\'' +
                ", regionName='" + regionName + '\'' +
                ", country='" + country + '\'' +
                ", city='" + city + '\'' +
                ", timezone='" + timezone + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", query='" + query + '\'' +
                '}';
    }
}
