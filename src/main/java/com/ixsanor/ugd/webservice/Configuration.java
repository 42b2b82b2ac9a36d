/*
 * Shared web-service constants; interface fields are implicitly public, static and final.
 */
package com.ixsanor.ugd.webservice;

public interface Configuration {
    public static final String BASE_URL_TEST = "http://portal.example/service/";
    public static int ekycErrorCnt = 0;
    public static int timeOut = 180000;

}
