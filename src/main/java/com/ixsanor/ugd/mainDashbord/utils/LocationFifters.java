/*
 * Shows a location filter dialog whose spinners cascade from a chosen level through district,
 * division, sub division and mandal, plus a status spinner, and reports the final choice to a
 * FilterListner. Each spinner is backed by a LinkedHashMap from label to id, rebuilt from a
 * SmallVO list whenever DashbordServises pushes data back through the LocationServisListner
 * callbacks. A selection stores its id in a field and, when the chosen level goes deeper, requests
 * the next list, so data moves from selection to service call to push callback to update method to
 * new adapter. Calls run in this order: constructor, setFilterListner, then showFiltersView.
 */
package com.ixsanor.ugd.mainDashbord.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.ixsanor.mylibrary.utiles.ConnectionDetector;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.mainDashbord.interfaces.FilterListner;
import com.ixsanor.ugd.mainDashbord.interfaces.LocationServisListner;
import com.ixsanor.ugd.mainDashbord.webServises.DashbordServises;
import com.ixsanor.ugd.models.SmallVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class LocationFifters implements LocationServisListner {

    /**
     * Receives the submitted filter; Submit dereferences it without a null check, so
     * setFilterListner must be called before the user can press Submit.
     */
    FilterListner mFilterListner;
    /**
     * Each map turns a spinner label back into its id, and LinkedHashMap keeps the server order
     * for the adapter. A repeated label keeps its first position but takes the last id put for it.
     */
    LinkedHashMap<String, Long> LocationLevelMap = new LinkedHashMap<String, Long>();
    LinkedHashMap<String, Long> DistrectMap = new LinkedHashMap<String, Long>();
    LinkedHashMap<String, Long> DivisionMap = new LinkedHashMap<String, Long>();
    LinkedHashMap<String, Long> SubDivisionMap = new LinkedHashMap<String, Long>();
    LinkedHashMap<String, Long> MandalMap = new LinkedHashMap<String, Long>();
    LinkedHashMap<String, Long> StatusMap = new LinkedHashMap<String, Long>();
    /**
     * Latest lists pushed by the service; the push callbacks replace these references with the
     * delivered lists.
     */
    ArrayList<SmallVO> DistrictList = new ArrayList<SmallVO>();
    ArrayList<SmallVO> DivisionList = new ArrayList<SmallVO>();
    ArrayList<SmallVO> SubDivisionList = new ArrayList<SmallVO>();
    ArrayList<SmallVO> MandalList = new ArrayList<SmallVO>();
    ArrayList<SmallVO> StatusList = new ArrayList<SmallVO>();
    Context mContext;
    /**
     * Bound only in showFiltersView, and every update method uses them, so the dialog must be
     * shown before any push callback runs.
     */
    Spinner mLocationLevel, mDistrict, mDivision, mSubDivision, mMandal, mStatus;
    /**
     * Ids of the current selections, each starting at 0, the id every ALL entry carries; Submit
     * reads these fields, not the maps.
     */
    Long LocationLevelId = 0L, DistrictId = 0L, DivisionId = 0L, SubDivisionId = 0L, MandalId = 0L, StatusId = 0L;
    ConnectionDetector connectionDetector;
    DashbordServises mDashbordServises;
    Button mSubmit_Filters;

    public LocationFifters(Context context) {

        this.mContext = context;
        connectionDetector = new ConnectionDetector(context);
        // Insertion order fixes spinner positions: 0 All District, 1 District, 2 Division, 3 Sub
        // Division, 4 Mandal. Only All District maps to 0, which the level listener treats as no
        // location drill-down.
        LocationLevelMap.put("All District", 0L);
        LocationLevelMap.put("District", 3L);
        LocationLevelMap.put("Division", 12L);
        LocationLevelMap.put("Sub Division", 13L);
        LocationLevelMap.put("Mandal", 5L);
        mDashbordServises = new DashbordServises(context);
        // With this registration, every list the service loads comes back through the push and
        // fail methods below.
        mDashbordServises.setLocationServiceListner(this);

    }


    public void setFilterListner(FilterListner filterListner) {
        this.mFilterListner = filterListner;
    }

    public void showFiltersView() {

        final Dialog dialogView = new Dialog(mContext);
        dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogView.setCancelable(true);
        dialogView.setContentView(R.layout.layout_location_filter);
        // The cast on the next line requires mContext to be an Activity; any other Context throws
        // ClassCastException there.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // 90 percent of the screen each way, truncated to int; on a 1080 by 1920 display the
        // dialog is 972 by 1728 pixels.
        int width = (int) (displaymetrics.widthPixels * 0.9);
        int height = (int) (displaymetrics.heightPixels * 0.9);
        dialogView.getWindow().setLayout(width, height);
        dialogView.show();
        // Views can only be found after setContentView; they are re-bound on each call, so the
        // fields refer to the latest dialog.
        mLocationLevel = (Spinner) dialogView.findViewById(R.id.location_level);
        mDistrict = (Spinner) dialogView.findViewById(R.id.district_level);
        mDivision = (Spinner) dialogView.findViewById(R.id.division_level);
        mSubDivision = (Spinner) dialogView.findViewById(R.id.subdivision_level);
        mMandal = (Spinner) dialogView.findViewById(R.id.mandal_level);
        mStatus = (Spinner) dialogView.findViewById(R.id.status_type);
        mSubmit_Filters = (Button) dialogView.findViewById(R.id.location_submit_button);
        // Status arrives asynchronously through pushStatusData. Submit reads
        // mStatus.getSelectedItem(), so it reports nothing until that spinner is filled.
        mDashbordServises.hitServiceToGetStatus(1L);
        // Fills the level spinner; its first selection starts the district chain.
        updateLocationLevel();
        mSubmit_Filters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position, not label, selects the branch, so it must stay aligned with the
                // insertion order of LocationLevelMap.
                int posotion = mLocationLevel.getSelectedItemPosition();
                // Nothing is reported before the status list, and the list the chosen level reads,
                // have arrived.
                if (mStatus.getSelectedItem() == null) {
                    return;
                }
                switch (posotion) {
                    case 0:
                        // All District needs no place id, so only status and level are reported.
                        mFilterListner.onfilters_1(StatusId, mStatus.getSelectedItem().toString(), LocationLevelId, mLocationLevel.getSelectedItem().toString());
                        break;
                    case 1:
                        // District level reports DistrictId, which is 0 when ALL Districts is
                        // chosen; a null item means the district list has not arrived and the
                        // click is ignored.
                        if (mDistrict.getSelectedItem() != null)
                            mFilterListner.onfilters_2(StatusId, mStatus.getSelectedItem().toString(), LocationLevelId, mLocationLevel.getSelectedItem().toString(),
                                    DistrictId, mDistrict.getSelectedItem().toString());
                        break;
                    case 2:
                        // Each deeper level reports the id of its own spinner through the same
                        // onfilters_2 call; at Division, DivisionId is sent with the level id 12.
                        if (mDivision.getSelectedItem() != null)
                            mFilterListner.onfilters_2(StatusId, mStatus.getSelectedItem().toString(), LocationLevelId, mLocationLevel.getSelectedItem().toString(),
                                    DivisionId, mDivision.getSelectedItem().toString());
                        break;
                    case 3:
                        if (mSubDivision.getSelectedItem() != null)
                            mFilterListner.onfilters_2(StatusId, mStatus.getSelectedItem().toString(), LocationLevelId, mLocationLevel.getSelectedItem().toString(),
                                    SubDivisionId, mSubDivision.getSelectedItem().toString());
                        break;
                    case 4:
                        if (mMandal.getSelectedItem() != null)
                            mFilterListner.onfilters_2(StatusId, mStatus.getSelectedItem().toString(), LocationLevelId, mLocationLevel.getSelectedItem().toString(),
                                    MandalId, mMandal.getSelectedItem().toString());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //Update location id
    private void updateLocationLevel() {
        // Keys copied in insertion order give the adapter its five labels.
        List<String> LocationLevels = new ArrayList<String>(LocationLevelMap.keySet());
        ArrayAdapter<String> LocationLevelAdapter = new ArrayAdapter<String>(mContext, R.layout.layout_custom_spinner, LocationLevels);
        mLocationLevel.setAdapter(LocationLevelAdapter);
        mLocationLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Offline, only the toast is shown; no id changes and no spinner is shown or
                // hidden, so the previous state stays.
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    LocationLevelId = LocationLevelMap.get(mLocationLevel.getSelectedItem());
                    // Any level deeper than All District starts the chain at districts; deeper
                    // spinners stay hidden until a district is chosen, and the district list
                    // arrives through pushDistrictData.
                    if (LocationLevelId > 0) {
                        mDistrict.setVisibility(View.VISIBLE);
                        mDivision.setVisibility(View.GONE);
                        mSubDivision.setVisibility(View.GONE);
                        mMandal.setVisibility(View.GONE);
                        mDashbordServises.hitServiceToGetAllDistricts();
                    } else {
                        // For All District, emptying the list makes updateDistrict build a spinner
                        // holding only ALL Districts, so stale districts are not kept while it is
                        // hidden.
                        if (DistrictList != null) {
                            DistrictList.clear();
                        } else {
                            DistrictList = new ArrayList<SmallVO>();
                        }
                        updateDistrict();
                        mDistrict.setVisibility(View.GONE);
                        mDivision.setVisibility(View.GONE);
                        mSubDivision.setVisibility(View.GONE);
                        mMandal.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    //Update District id
    private void updateDistrict() {
        if (DistrectMap != null) {
            DistrectMap.clear();
        }
        // The ALL entry with id 0 is added unless exactly one district came back; with one
        // district it is the only and selected choice, with none the spinner holds just ALL
        // Districts.
        if (DistrictList.size() != 1) {
            DistrectMap.put("ALL Districts", 0L);
        }
        for (SmallVO smallVO : DistrictList) {
            DistrectMap.put(smallVO.getValue(), smallVO.getKey());
        }
        List<String> districtList = new ArrayList<String>(
                DistrectMap.keySet());

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                mContext, R.layout.layout_custom_spinner, districtList);
        // A new adapter resets the selection to its first item, and Spinner then reports that item
        // to the listener below, so the cascade goes on without a user tap.
        mDistrict.setAdapter(dataAdapter);
        mDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    // The id is looked up by the selected label, so the label must be a key of
                    // DistrectMap as built above.
                    DistrictId = DistrectMap.get(mDistrict.getSelectedItem());
                    if (DistrictId > 0) {
                        // Position above 1 means Division, Sub Division or Mandal, so only those
                        // levels load divisions; at District level the chain stops here.
                        if (mLocationLevel.getSelectedItemPosition() > 1) {
                            mDivision.setVisibility(View.VISIBLE);
                            mDashbordServises.hitServiceToGetAllDivisions(DistrictId);
                        }
                    } else {
                        // With ALL Districts selected, divisions are rebuilt from an empty list,
                        // leaving only ALL Devisions with id 0, which clears the levels below
                        // through the same pattern.
                        if (DivisionList != null) {
                            DivisionList.clear();
                        } else {
                            DivisionList = new ArrayList<SmallVO>();
                        }
                        updateDivision();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    //Update Divisoion id
    private void updateDivision() {
        if (DivisionMap != null) {
            DivisionMap.clear();
        }
        // Same rule as districts: ALL Devisions is left out only when exactly one division is
        // listed.
        if (DivisionList.size() != 1) {
            DivisionMap.put("ALL Devisions", 0L);
        }
        for (SmallVO smallVO : DivisionList) {
            DivisionMap.put(smallVO.getValue(), smallVO.getKey());
        }
        List<String> divisionList = new ArrayList<String>(
                DivisionMap.keySet());

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                mContext, R.layout.layout_custom_spinner, divisionList);
        mDivision.setAdapter(dataAdapter);
        mDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    DivisionId = DivisionMap.get(mDivision.getSelectedItem());
                    if (DivisionId > 0) {
                        // Sub divisions are requested only for Sub Division or Mandal level,
                        // positions 3 and 4.
                        if (mLocationLevel.getSelectedItemPosition() > 2) {
                            mSubDivision.setVisibility(View.VISIBLE);
                            mDashbordServises.hitServiceToGetAllSubDivisions(DivisionId);
                        }
                    } else {
                        // Choosing ALL Devisions empties the sub division list so its spinner
                        // offers only ALL Sub Divisions.
                        if (SubDivisionList != null) {
                            SubDivisionList.clear();
                        } else {
                            SubDivisionList = new ArrayList<SmallVO>();
                        }
                        updateSubDivision();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    //Update the SubDivloion id
    private void updateSubDivision() {
        if (SubDivisionMap != null) {
            SubDivisionMap.clear();
        }
        // ALL Sub Divisions with id 0 is added unless exactly one sub division is listed.
        if (SubDivisionList.size() != 1) {
            SubDivisionMap.put("ALL Sub Divisions", 0L);
        }
        for (SmallVO smallVO : SubDivisionList) {
            SubDivisionMap.put(smallVO.getValue(), smallVO.getKey());
        }
        List<String> divisionList = new ArrayList<String>(
                SubDivisionMap.keySet());

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                mContext, R.layout.layout_custom_spinner, divisionList);
        mSubDivision.setAdapter(dataAdapter);
        mSubDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    SubDivisionId = SubDivisionMap.get(mSubDivision.getSelectedItem());
                    if (SubDivisionId > 0) {
                        // Only Mandal level, position 4, loads mandals for the chosen sub
                        // division.
                        if (mLocationLevel.getSelectedItemPosition() > 3) {
                            mMandal.setVisibility(View.VISIBLE);
                            mDashbordServises.hitServiceToGetAllMandals(SubDivisionId);
                        }
                    } else {
                        // Choosing ALL Sub Divisions empties the mandal list so the mandal spinner
                        // offers only ALL Mandals.
                        if (MandalList != null) {
                            MandalList.clear();
                        } else {
                            MandalList = new ArrayList<SmallVO>();
                        }
                        updateMandal();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    //Update Mandal Id
    private void updateMandal() {
        if (MandalMap != null) {
            MandalMap.clear();
        }
        // ALL Mandals with id 0 is left out only for a single mandal.
        if (MandalList.size() != 1) {
            MandalMap.put("ALL Mandals", 0L);
        }
        for (SmallVO smallVO : MandalList) {
            MandalMap.put(smallVO.getValue(), smallVO.getKey());
        }
        List<String> divisionList = new ArrayList<String>(
                MandalMap.keySet());

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                mContext, R.layout.layout_custom_spinner, divisionList);
        mMandal.setAdapter(dataAdapter);
        mMandal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    // Mandal is the last level, so a selection here records MandalId, which Submit
                    // sends at position 4.
                    MandalId = MandalMap.get(mMandal.getSelectedItem());
                    if (MandalId > 0) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    //Update Status id
    private void updateStatus() {
        if (StatusMap != null) {
            StatusMap.clear();
        }
        // ALL with id 0 is offered unless the status service returns exactly one status.
        if (StatusList.size() != 1) {
            StatusMap.put("ALL", 0L);
        }
        for (SmallVO smallVO : StatusList) {
            StatusMap.put(smallVO.getValue(), smallVO.getKey());
        }
        List<String> divisionList = new ArrayList<String>(
                StatusMap.keySet());

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                mContext, R.layout.layout_custom_spinner, divisionList);
        mStatus.setAdapter(dataAdapter);
        mStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    // StatusId feeds both onfilters calls; 0 stands for the ALL entry.
                    StatusId = StatusMap.get(mStatus.getSelectedItem());
                    if (StatusId > 0) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /******************************Backend Methods***********************************/

    @Override
    public void pushDistrictData(ArrayList<SmallVO> districts_vos) {
        // The delivered list replaces the field, then the district map and spinner are rebuilt
        // from it.
        DistrictList = districts_vos;
        updateDistrict();
    }

    /**
     * A failed load leaves the district spinner and DistrictId as they were.
     */
    @Override
    public void districtLodingFail() {

    }

    @Override
    public void pushDivisionData(ArrayList<SmallVO> districts_vos) {
        // Answers hitServiceToGetAllDivisions for the district chosen in updateDistrict; the
        // spinner is rebuilt from the new list.
        DivisionList = districts_vos;
        updateDivision();
    }

    /**
     * On failure the previous divisions stay on screen and DivisionId keeps its value.
     */
    @Override
    public void DivisionLodingFail() {

    }

    @Override
    public void pushSubDivisionData(ArrayList<SmallVO> districts_vos) {
        // Answers hitServiceToGetAllSubDivisions for the chosen division and rebuilds the sub
        // division spinner.
        SubDivisionList = districts_vos;
        updateSubDivision();
    }

    /**
     * On failure the sub division spinner keeps its previous entries.
     */
    @Override
    public void SubDivisionLodingFail() {

    }

    @Override
    public void pushMandalData(ArrayList<SmallVO> districts_vos) {
        // Answers hitServiceToGetAllMandals for the chosen sub division and rebuilds the mandal
        // spinner.
        MandalList = districts_vos;
        updateMandal();
    }

    /**
     * On failure the mandal spinner keeps its previous entries.
     */
    @Override
    public void MandalLodingFail() {

    }

    @Override
    public void pushStatusData(ArrayList<SmallVO> districts_vos) {
        // Rebuilds mStatus, whose first entry, ALL unless exactly one status came back, becomes
        // the selection and sets StatusId.
        StatusList = districts_vos;
        updateStatus();
    }

    /**
     * On failure mStatus stays as it was; if it was never filled, Submit keeps returning early.
     */
    @Override
    public void StatusLodingFail() {

    }
}
