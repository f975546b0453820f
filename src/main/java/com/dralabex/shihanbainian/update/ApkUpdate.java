/*
 * Checks the server config for a newer app build, offers it in an UpdateDialog, downloads the APK
 * and hands it to the system installer. getJanUpdate is the entry point. A server version number
 * above the installed versionCode leads to setStart, then to clickDownLoad once the user taps
 * update, then to downloadFile, which runs on an io thread. Progress and completion reach the main
 * thread as handler messages 1 and 2. The file is installed only when its package name and
 * signatures match the running app. The same config response also refreshes several static Config
 * values.
 */
package com.dralabex.shihanbainian.update;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.MessageCallBack;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.base.UpdateBean;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.firstpager.fragments.service.FirstPagerService;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class ApkUpdate {

    private Activity activity;
    /**
     * Set by setStart and read through getApkurl when downloadFile starts the request.
     */
    private String apkurl;
    /**
     * Progress dialog shared by ShowDialog, getDialogDismiss and the handler; getDialogDismiss
     * sets it back to null.
     */
    private ProgressDialog pDialog;
    RxPermissions rxPermissions;
    RxBus rxBus;
    private FirstPagerService firstPagerService;

    public ApkUpdate(Activity activity) {
        this.activity = activity;
        firstPagerService = new FirstPagerService();
        // RxPermissions is bound to this activity, so permission prompts appear over it.
        rxPermissions = new RxPermissions(activity);
        rxBus = RxBus.$();
    }

    public String getApkurl() {
        return apkurl;
    }

    public void getJanUpdate(boolean isSettingActivity) {
        Map<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("client_type", "android");
        // onError and onFail are empty, so a failed config request leaves Config unchanged and
        // shows no dialog.
        firstPagerService.getConfig(new MessageCallBack<UpdateBean.DataBean>() {
            @Override
            public void onSuccess(@NonNull UpdateBean.DataBean updateBean) {
                // A missing version object or an empty number becomes -1, which stays below any
                // non-negative versionCode, so no dialog appears.
                int versionName = 0;
                //获取服务器上的版本号
                if (updateBean.getSh_version() != null && !TextUtils.isEmpty(updateBean.getSh_version().getSh_version_number())) {
                    versionName = Integer.parseInt(updateBean.getSh_version().getSh_version_number());
                } else {
                    versionName = -1;
                }
                PackageManager manager = App.context.getPackageManager();
                PackageInfo info = null;
                try {
                    info = manager.getPackageInfo(App.context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The server number is compared with the installed versionCode: "25" against 24
                // shows the dialog, and "24" against 24 does not.
                if (versionName > info.versionCode) {
                    String apkUrl = updateBean.getSh_version().getSh_apk_url();
                    setStart(updateBean, apkUrl);
                }
                // Both menu flags are replaced together, and "video_open" is posted only when at
                // least one of them changed, so listeners are not woken on every check.
                if (!Config.VIDEO_SHOW.equals(updateBean.getSh_video_menu_show()) ||!Config.NEW_SHOW.equals(updateBean.getSh_new_product_menu_show())){
                    Config.VIDEO_SHOW = updateBean.getSh_video_menu_show();
                    Config.NEW_SHOW=updateBean.getSh_new_product_menu_show();
                    rxBus.post("video_open", "");
                }
                // These values are overwritten on every successful response, whether or not an
                // update is offered.
                Config.AGREEMENT_URL = updateBean.getSh_reg_agreement();
                Config.SERVICE_PHONE = updateBean.getSh_custom_service_tel();
                Config.SLIP_PAGE = updateBean.getSh_slippage_code_open();
                Config.VIDEO_TIME_SHOW=updateBean.getSh_video_time_show();
                Config.VIDEO_NAME=updateBean.getSh_video_menu_name();
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Stores the URL, then picks the dialog by sh_is_update: "1" hides the close icon and "2"
     * shows it. Any other value shows no dialog, though the URL is still kept.
     */
    private void setStart(UpdateBean.DataBean updateBean, String apkurl) {
        this.apkurl = apkurl;
        UpdateDialog updateDialog = new UpdateDialog(activity);
        if ("1".equals(updateBean.getSh_version().getSh_is_update())) {
            updateDialog.hiddenCancel(true);
            updateDialog.setOptionClickListerner(new UpdateDialog.OptionClickListerner() {
                @Override
                public void update() {
                    // The update dialog closes before downloadFile opens the progress dialog in
                    // its place.
                    updateDialog.dismiss();
                    clickDownLoad();
                }

                @Override
                public void cancle() {

                }
            });
            updateDialog.show();
            // setUpdateInfo comes after show because the dialog binds its views in onCreate, which
            // the first show triggers; before that the views are still null.
            updateDialog.setUpdateInfo(updateBean);
        } else if ("2".equals(updateBean.getSh_version().getSh_is_update())) {
            updateDialog.hiddenCancel(false);
            updateDialog.setOptionClickListerner(new UpdateDialog.OptionClickListerner() {
                @Override
                public void update() {
                    updateDialog.dismiss();
                    clickDownLoad();
                }

                @Override
                public void cancle() {
                }
            });
            updateDialog.show();
            updateDialog.setUpdateInfo(updateBean);
        }
    }

    private void clickDownLoad() {
        // From Android 6.0, storage access is requested at runtime; a refusal only shows a toast
        // and nothing is downloaded. Older versions download at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                if (permission.granted) {
                    // 用户已经同意该权限
                    downloadFile();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』
                    Toast.makeText(activity, "权限申请失败啦", Toast.LENGTH_SHORT).show();
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    Toast.makeText(activity, "权限申请失败", Toast.LENGTH_SHORT).show();
                }
            });


        } else {
            downloadFile();
        }
    }

    private void downloadFile() {
        // The progress dialog opens first so that progress messages have a target.
        ShowDialog(null);

        //apk文件存放到SD卡根目录下的shbn目录
        String sdDir = Environment.getExternalStorageDirectory().getPath();
        File paperdir = new File(sdDir + "/shbn");
        if (!paperdir.exists()) {
            paperdir.mkdir();
        }
        // The path is fixed, so each download overwrites the previous shbn.apk.
        file = new File(sdDir + "/shbn/shbn.apk");
        observable = RetrofitUtil.getInstance().downloadFile(getApkurl());
        observer = new Consumer<ResponseBody>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull ResponseBody responseBody) throws Exception {
                boolean b = writeResponseBodyToDisk(responseBody);
                if (b) {
                    handler.sendEmptyMessage(2);
                } else {
                    onDownloadFailed();
                }

            }
        };
        // Subscription, delivery and disposal all run on io threads, so the disk write never
        // blocks the main thread. Both a false write result and a request error end in
        // onDownloadFailed.
        disposable = observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(observer, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        onDownloadFailed();
                    }
                });


    }

    private void onDownloadFailed() {
        // Posted to the main looper because this is reached from io threads, and dialogs and
        // toasts need the main thread.
        handler.post(() -> {
            getDialogDismiss();
            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * State of the current download. downloadFile sets all four fields, cancel disposes
     * disposable, and the handler's case 2 installs file.
     */
    Observable<ResponseBody> observable;
    Consumer<ResponseBody> observer;
    Disposable disposable;
    File file;

    /**
     * Copies the body into file in 4096-byte chunks and returns true after flushing. An
     * IOException while copying returns false. One thrown while closing a stream is caught by the
     * outer try, which also returns false, even after a complete copy.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            //记录当前时间，用于限制进度更新的频率
            long l = Calendar.getInstance().getTimeInMillis();
            try {
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    long l1 = Calendar.getInstance().getTimeInMillis();
                    //每隔100毫秒更新UI界面的进度
                    if ((l1 - l) > 100) {
                        l = l1;
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        // Dividing by a float keeps the fraction: 1,536,000 of 6,144,000 bytes
                        // gives 0.25 * 100 = 25, where long division would give 0 until the last
                        // byte.
                        msg.arg1 = (int) (fileSizeDownloaded / (float) fileSize * 100);
                        handler.sendMessage(msg);
                    }
                }
                // The last progress message can be below 100; message 2, sent once this returns
                // true, closes the dialog instead.
                outputStream.flush();
                return true;

            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Bound to the main looper so that io-thread code can reach the UI. what 1 carries a
     * percentage in arg1, and what 2 marks a finished download.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 更新进度
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.setProgress(msg.arg1);
                    }

                    break;
                case 2:

                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                    // The installer starts only for an existing file that passes the signature
                    // check; otherwise the finished download is left on disk without a message.
                    if (file != null && file.exists() && isSignedAsInstalledApp(file)) {
                        installApk(file);
                    }
                    break;
            }
        }
    };


    /**
     * Returns true only when the archive parses, names this app's package and carries signatures
     * that equal the installed app's, element by element and in the same order.
     */
    private boolean isSignedAsInstalledApp(File apk) {
        PackageManager manager = App.context.getPackageManager();
        PackageInfo archive = manager.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !App.context.getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = manager.getPackageInfo(App.context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //对加载框进行操作
    private boolean isDdismiss = true;

    /**
     * Returns null and shows nothing while the activity is finishing. Otherwise any showing dialog
     * is closed first, then a fresh horizontal dialog with range 0 to 100 is shown.
     */
    public Dialog ShowDialog(String msg) {
        if (activity.isFinishing()) {
            return null;
        }
        if (null == msg) {
            msg = "正在下载，请稍等...";
        }
        getDialogDismiss();
        pDialog = new ProgressDialog(activity);
        pDialog.setTitle(activity.getString(R.string.app_name));
        pDialog.setMessage(msg);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setMax(100); //设置进度的最大值
        pDialog.setIndeterminate(false); //设置进度是否为不确定模式
        pDialog.setCancelable(false); //设置进度条是否可以按退回键取消
        pDialog.setCanceledOnTouchOutside(false); //设置点击进度对话框外的区域对话框不消失
        pDialog.show();
        return pDialog;
    }

    /**
     * Dismisses and clears pDialog only while it is showing and isDdismiss is true. Returns null
     * after a dismissal; otherwise it returns whatever pDialog holds, which may be a hidden dialog
     * or null.
     */
    public Dialog getDialogDismiss() {
        if (null != pDialog && pDialog.isShowing() && isDdismiss) {
            pDialog.dismiss();
            pDialog = null;
        }
        return pDialog;
    }

    private void install(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        App.context.startActivity(intent);
    }

    public void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From API 24, a file URI handed to another app fails, so the APK is shared as a
        // FileProvider content URI with read permission granted.
        if (Build.VERSION.SDK_INT >= 24) {//Build.VERSION_CODES.N
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(App.context, "com.dralabex.shihanbainian.fileprovider", file);//需要FileProvider类
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The intent starts only when some activity resolves it, which avoids
        // ActivityNotFoundException; with none, nothing happens.
        if (App.context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            App.context.startActivity(intent);
        }
    }

    //当取消下载的时候调用这个方法
    public void cancel() {
        // disposable stays null until downloadFile runs, so cancelling before any download does
        // nothing.
        if (disposable != null) {
            disposable.dispose();//Disposable调用该方法后，请求会中断
        }
    }
}
