/*
 * Finds the chosen work in the nested tree held by GlobalAccess and asks the server for that
 * work's statuses. On a non-empty reply it stores the statuses and the work details in
 * GlobalAccess and then opens UpdationClass_2. The activity sets no layout and closes itself after
 * any reply or failure, so Back never returns to it. GlobalAccess must already hold a work-type
 * list whose first entry carries the nested lists; otherwise the lookup throws.
 */
package com.ixsanor.ugd.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.ixsanor.ugd.models.GovtWorksVO;
import com.ixsanor.ugd.models.WorkDetailsInputVO;
import com.ixsanor.ugd.models.WorkStatusVO;
import com.ixsanor.ugd.utils.GlobalAccess;
import com.ixsanor.ugd.utils.SPSProgressDialog;
import com.ixsanor.ugd.webservice.ApiCall;
import com.ixsanor.ugd.webservice.RestAdapter;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opened from the works-by-village list with workId, grouppos and childpos: loads the statuses of
 * that work and opens the update screen for it.
 */
public class UpdationClass extends AppCompatActivity {
    GlobalAccess globalAccess;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globalAccess = GlobalAccess.getInstance();
        Intent intent = getIntent();
        // The lookup takes the first work type, its first scope, the location at grouppos and then
        // the work at childpos, and both positions default to 0. For example, grouppos 2 and
        // childpos 1 pick the second work of the third location.
        GovtWorksVO work = globalAccess.getWorkTypeUserLocationVO().get(0).getLocationsScopeList().get(0).getLocationsList()
                .get(intent.getIntExtra("grouppos", 0)).getWorksList().get(intent.getIntExtra("childpos", 0));
        // The workId extra takes precedence, and the looked-up work's id is used only when that
        // extra is missing; the name and length always come from the looked-up work.
        hitserviceForWorkStaus(intent.getLongExtra("workId", work.getWorkId()), work.getWorkName(), work.getWorkLenght());
    }

    /**
     * Sends the work id to getAllTheStatusOfGovtWork asynchronously; the progress dialog shown
     * here is dismissed in both callbacks.
     */
    private void hitserviceForWorkStaus(final Long work_id, final String workName, final Double workLenght) {
        SPSProgressDialog.showProgressDialog(this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        WorkDetailsInputVO workDetailsInputVO = new WorkDetailsInputVO();
        workDetailsInputVO.setWorkId(work_id);
        Call<ArrayList<WorkStatusVO>> call = apiService.getAllTheStatusOfGovtWork(workDetailsInputVO);
        call.enqueue(new Callback<ArrayList<WorkStatusVO>>() {
            @Override
            public void onResponse(Call<ArrayList<WorkStatusVO>> call, Response<ArrayList<WorkStatusVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                // A null body, which a non-2xx status gives, and an empty list are both treated as
                // failure.
                if (response.body() != null && response.body().size() > 0) {
                    globalAccess.setWorkStatusreponse(response.body());
                    // The id and length are stored as strings, and a null length becomes the text
                    // "null".
                    globalAccess.setWork_id(String.valueOf(work_id));
                    globalAccess.setWork_name(workName);
                    globalAccess.setWork_distance(String.valueOf(workLenght));
                    // The position is set to "0" for every newly loaded work.
                    globalAccess.setWork_position("0");
                    startActivity(new Intent(UpdationClass.this, UpdationClass_2.class));
                } else {
                    TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                }
                // finish runs on both branches, so this screen never stays on the back stack.
                finish();
            }

            @Override
            public void onFailure(Call<ArrayList<WorkStatusVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                TastyToast.makeText(getApplicationContext(), "Please Try No Responce again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                finish();
            }
        });
    }
}
