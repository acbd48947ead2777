/*
 * Holds one city row's name and size for the download city list.
 */
package com.dorlevel.cetc_parents.presentation.activity;

class DownloadCityItem {
    public DownloadCityItem(String name, long size) {
        this.name = name;
        this.size = size;
    }

    public String name;
    public long size;
}
