/*
 * Holds app-wide state in one eagerly created instance: the logged-in user records, lists of
 * works, work zones and statuses, notification device entries, pending image names, and the
 * selected work's id, name, distance and position. Screens store values through setters and read
 * them back through getInstance() from anywhere in the process. Nothing here loads or clears data,
 * so a value is present only after some caller has set it, and it stays until the process ends.
 */
package com.ixsanor.ugd.utils;

import android.content.Context;

import com.ixsanor.ugd.fcm.NotificationDeviceVO;
import com.ixsanor.ugd.models.GovtMainWorkVO;
import com.ixsanor.ugd.models.GovtWorksVO;
import com.ixsanor.ugd.models.MobileApplLoginVO;
import com.ixsanor.ugd.models.WorkStatusVO;

import java.util.ArrayList;
import java.util.List;

public class GlobalAccess {
    /**
     * Created during class initialisation, so getInstance never returns null and no locking is
     * needed to create it.
     */
    private static GlobalAccess ourInstance = new GlobalAccess();

    /**
     * Public, so callers can read or replace it directly as well as through its getter and setter.
     */
    public List<GovtMainWorkVO> mGovtMainWorkVOs;

    private List<GovtWorksVO> mWorkZones;

    private ArrayList<WorkStatusVO> workStatusreponse;

    private  MobileApplLoginVO mobileApplLoginVO;

    private MobileApplLoginVO mobileDashbordApplLoginVO;

    private ArrayList<GovtWorksVO> workTypeUserLocationVO;

    List<NotificationDeviceVO> list = new ArrayList<>();

    private Context AppContext;

    /**
     * Starts as an empty list so that addImagesNames works before any setImageNames call.
     */
    private List<String> imageNames = new ArrayList<>();

    private String work_id;

    private String work_name;

    private String work_distance;

    private String work_position;

    public static GlobalAccess getInstance() {
        return ourInstance;
    }

    /**
     * Returns the stored list itself, so any change a caller makes is seen by every later reader.
     */
    public List<String> getImageNames() {
        return imageNames;
    }

    public void setImageNames(List<String> imageNames) {
        this.imageNames = imageNames;
    }

    /**
     * Appends to whichever list was last set; if setImageNames stored null or a list that cannot
     * grow, this call throws.
     */
    public void addImagesNames(List<String> images){
        this.imageNames.addAll(images);
    }

    public ArrayList<GovtWorksVO> getWorkTypeUserLocationVO() {
        return workTypeUserLocationVO;
    }

    public void setWorkTypeUserLocationVO(ArrayList<GovtWorksVO> workTypeUserLocationVO) {
        this.workTypeUserLocationVO = workTypeUserLocationVO;
    }

    public MobileApplLoginVO getMobileApplLoginVO() {
        return mobileApplLoginVO;
    }

    public void setMobileApplLoginVO(MobileApplLoginVO mobileApplLoginVO) {
        this.mobileApplLoginVO = mobileApplLoginVO;
    }

    public List<GovtMainWorkVO> getmGovtMainWorkVOs() {
        return mGovtMainWorkVOs;
    }

    public void setmGovtMainWorkVOs(List<GovtMainWorkVO> mGovtMainWorkVOs) {
        this.mGovtMainWorkVOs = mGovtMainWorkVOs;
    }

    public List<GovtWorksVO> getmWorkZones() {
        return mWorkZones;
    }

    public void setmWorkZones(List<GovtWorksVO> mWorkZones) {
        this.mWorkZones = mWorkZones;
    }

    public ArrayList<WorkStatusVO> getWorkStatusreponse() {
        return workStatusreponse;
    }

    public void setWorkStatusreponse(ArrayList<WorkStatusVO> workStatusreponse) {
        this.workStatusreponse = workStatusreponse;
    }

    public List<NotificationDeviceVO> getList() {
        return list;
    }

    public void setList(List<NotificationDeviceVO> list) {
        this.list = list;
    }

    public Context getAppContext() {
        return AppContext;
    }

    public MobileApplLoginVO getMobileDashbordApplLoginVO() {
        return mobileDashbordApplLoginVO;
    }

    public void setMobileDashbordApplLoginVO(MobileApplLoginVO mobileDashbordApplLoginVO) {
        this.mobileDashbordApplLoginVO = mobileDashbordApplLoginVO;
    }

    public String getWork_id() {
        return work_id;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getWork_distance() {
        return work_distance;
    }

    public void setWork_distance(String work_distance) {
        this.work_distance = work_distance;
    }

    public String getWork_position() {
        return work_position;
    }

    public void setWork_position(String work_position) {
        this.work_position = work_position;
    }



}
