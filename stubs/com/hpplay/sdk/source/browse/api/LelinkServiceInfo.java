// Stand-in for the Lelink screen-cast SDK's LelinkServiceInfo: a found cast device's name and id.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {

    private final String name;
    private final String uid;

    public LelinkServiceInfo(String name, String uid) {
        this.name = name;
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }
}
