/*
 * Immutable: the constructor sets all four values and only getters follow.
 */
package com.valrira.rofclass.bean;

/** A storage volume: name, root path and sizes in bytes. */
public class StorageBean {
    private String storageName;
    private String storagePath;
    /**
     * long, so sizes past the int range fit; for example 64 GiB is 68719476736 bytes.
     */
    private long totalSize;
    /**
     * Nothing checks that avaSize stays at or below totalSize.
     */
    private long avaSize;

    public StorageBean(String storageName, String storagePath, long totalSize, long avaSize) {
        this.storageName = storageName;
        this.storagePath = storagePath;
        this.totalSize = totalSize;
        this.avaSize = avaSize;
    }

    public String getStorageName() {
        return storageName;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getAvaSize() {
        return avaSize;
    }
}
