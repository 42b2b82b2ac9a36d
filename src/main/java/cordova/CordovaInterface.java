package cordova;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.ExecutorService;

public interface CordovaInterface {
    public Activity getActivity();
    public Context getContext();

    /**
     * Called when a message is sent to plugin.
     *
     * @param id            The message id
     * @param data          The message data
     * @return              Object or null
     */
    public Object onMessage(String id, Object data);

    /**
     * Returns a shared thread pool that can be used for background tasks.
     */
    public ExecutorService getThreadPool();

    public void requestPermission(CordovaPlugin plugin, int requestCode, String permission);

    public void requestPermissions(CordovaPlugin plugin, int requestCode, String [] permissions);

    public boolean hasPermission(String permission);

    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode);
    public void setActivityResultCallback(CordovaPlugin plugin);
}
