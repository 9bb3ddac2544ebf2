/*
 * Holds a list's display name and its source string; both fields stay null until set.
 */
package com.cyrano.tvlauncher.tvlive.channel;

public class MainItem {
    private String listSrc;
    private String listName;

    public String getListSrc() {
        return listSrc;
    }

    public void setListSrc(String listSrc) {
        this.listSrc = listSrc;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }


    @Override
    public String toString() {
        return "MainItem [list_name=" + listName + ", list_src=" + listSrc + "]";
    }

}
