/*
 * Plain holder describing one stored image: its path, the mandal and panchayat names, and an
 * inserted time. All values are strings, with a getter and setter each and no checks. The inserted
 * time is kept as text, so any parsing or ordering is left to the code that reads it.
 */
package com.ixsanor.ugd.mainDashbord.models;

public class ImageDetailsVo {
    private String path;
    private String mandalName;
    private String panchayatName;
    private String insertedTime;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMandalName() {
        return mandalName;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public String getPanchayatName() {
        return panchayatName;
    }

    public void setPanchayatName(String panchayatName) {
        this.panchayatName = panchayatName;
    }

    public String getInsertedTime() {
        return insertedTime;
    }

    public void setInsertedTime(String insertedTime) {
        this.insertedTime = insertedTime;
    }
}
