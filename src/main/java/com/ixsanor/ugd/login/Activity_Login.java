/*
 * Validates the name and password fields, checks connectivity, and then posts both to
 * mobileAppLogin through Retrofit. A reply that carries a userId counts as success: the profile is
 * stored in GlobalAccess, permissions are requested, and the location service is started if it is
 * not running. The screen then routes by user type to the village, graphs or dashboard screen and
 * finishes. Any other reply shows the server's message or a retry toast and leaves the form in
 * place.
 */
package com.ixsanor.ugd.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixsanor.mylibrary.utiles.ConnectionDetector;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.activitys.Activity_UDG_Village_Details_2;
import com.ixsanor.ugd.activitys.GraphsActivity;
import com.ixsanor.ugd.locationlatlng.MyService;
import com.ixsanor.ugd.mainDashbord.activitys.Activity_MainDashbord_2;
import com.ixsanor.ugd.models.LoginInputVO;
import com.ixsanor.ugd.models.MobileApplLoginVO;
import com.ixsanor.ugd.utils.CommonUtils;
import com.ixsanor.ugd.utils.GlobalAccess;
import com.ixsanor.ugd.utils.SPSProgressDialog;
import com.ixsanor.ugd.webservice.ApiCall;
import com.ixsanor.ugd.webservice.RestAdapter;
import com.sdsmdg.tastytoast.TastyToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: logs the user in with name and password, keeps the profile in GlobalAccess and
 * opens the first screen of the user's type.
 */
public class Activity_Login extends AppCompatActivity {
    EditText user_name, password;
    Button login_button;
    ConnectionDetector connectionDetector;
    GlobalAccess globalAccess;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The fields must be bound before the click listener below reads them.
        viewBinds();
        globalAccess = GlobalAccess.getInstance();
        connectionDetector = new ConnectionDetector(getApplicationContext());
        login_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name is trimmed; the password is sent exactly as typed, spaces
                // included.
                String name = user_name.getText().toString().trim();
                String pass = password.getText().toString();
                // A name made only of spaces counts as empty after the trim.
                if (name.length() == 0 || pass.length() == 0) {
                    Toast.makeText(getApplicationContext(), "Please enter user name and password", Toast.LENGTH_SHORT).show();
                } else if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    hitLoginService(name, pass);
                }
            }
        });
    }

    private void viewBinds() {
        user_name = (EditText) findViewById(R.id.user_name);
        password = (EditText) findViewById(R.id.password);
        login_button = (Button) findViewById(R.id.login_button);
    }

    private void hitLoginService(String name, String pass) {
        // The dialog stays up until one of the two callbacks dismisses it.
        SPSProgressDialog.showProgressDialog(this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        LoginInputVO loginInputVO = new LoginInputVO();
        loginInputVO.setUserName(name);
        loginInputVO.setPassword(pass);
        Call<MobileApplLoginVO> call = apiService.mobileAppLogin(loginInputVO);
        call.enqueue(new Callback<MobileApplLoginVO>() {
            @Override
            public void onResponse(Call<MobileApplLoginVO> call, Response<MobileApplLoginVO> response) {
                SPSProgressDialog.dismissProgressDialog();
                MobileApplLoginVO body = response.body();
                // A reply with no userId is a rejected login; a non-2xx status gives a null body
                // and lands in the same branch.
                if (body != null && body.getUserId() != null) {
                    openHome(body);
                } else {
                    // Shows the server's message when there is one and falls back to a generic
                    // text otherwise.
                    TastyToast.makeText(getApplicationContext(), body != null && body.getMessage() != null ? body.getMessage() : "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                }
            }

            @Override
            public void onFailure(Call<MobileApplLoginVO> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                TastyToast.makeText(getApplicationContext(), "Please Try No Responce again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
            }
        });
    }

    private void openHome(MobileApplLoginVO mobileApplLoginVO) {
        // The profile is stored first, so it is already in GlobalAccess when the next screen
        // starts.
        globalAccess.setMobileApplLoginVO(mobileApplLoginVO);
        CommonUtils commonUtils = new CommonUtils(this, this);
        commonUtils.checkAndRequestPermissions();
        // The check keeps an already running service from receiving another start command.
        if (!commonUtils.isMyServiceRunning(MyService.class)) {
            startService(new Intent(this, MyService.class));
        }
        // userType must be non-null here, and matching ignores case, so "ae" and "AE" both open
        // the village screen.
        String userType = mobileApplLoginVO.getUserType();
        Intent intent;
        if (userType.equalsIgnoreCase("AE") || userType.equalsIgnoreCase("CR")) {
            intent = new Intent(this, Activity_UDG_Village_Details_2.class);
        } else if (userType.equalsIgnoreCase("DE") || userType.equalsIgnoreCase("EE") || userType.equalsIgnoreCase("SE")) {
            // DE, EE and SE users go to the graphs screen.
            intent = new Intent(this, GraphsActivity.class);
        } else {
            // Any other type, unknown ones included, goes to the main dashboard.
            intent = new Intent(this, Activity_MainDashbord_2.class);
        }
        startActivity(intent);
        // finish removes the login screen from the back stack, so Back from the next screen does
        // not return to the form.
        finish();
    }
}
