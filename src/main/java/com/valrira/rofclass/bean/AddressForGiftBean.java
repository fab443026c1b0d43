/*
 * Holds one gift delivery address: id, recipient name, mobile number, a default flag, province,
 * city and area as named regions, and the address line. Values are read through getters only.
 */
package com.valrira.rofclass.bean;

import com.google.gson.annotations.SerializedName;

public class AddressForGiftBean {
    private String id;
    private String realname;
    private String mobile;
    /**
     * default is a Java keyword, so the field is named defaultX and mapped back to the key default
     * by Gson's SerializedName. An absent key leaves it 0.
     */
    @SerializedName("default")
    private int defaultX;
    private RegionBean province;
    private RegionBean city;
    private RegionBean area;
    private String address;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getDefaultX() {
        return defaultX;
    }

    public RegionBean getProvince() {
        return province;
    }

    public RegionBean getCity() {
        return city;
    }

    public RegionBean getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Only the name of each region is kept.
     */
    public static class RegionBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
