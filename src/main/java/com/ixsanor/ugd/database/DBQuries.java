/*
 * getDistricts always returns null rather than a map.
 */
package com.ixsanor.ugd.database;

import java.util.LinkedHashMap;

public class DBQuries {

    public LinkedHashMap<String,Integer> getDistricts(){
        return null;
    }
}
