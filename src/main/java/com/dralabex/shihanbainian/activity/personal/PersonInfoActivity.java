/*
 * Shows the signed-in member's profile (portrait, nickname, sex, birthday, hometown, profession)
 * and lets each row be edited. Every edit ends in getMemberInfoEdit, which puts the new value into
 * a five-slot array at the index chosen by its type code and sends it, or the compressed portrait
 * file, to the server. On success it updates the matching view and posts EventBus strings so other
 * screens can refresh. Profile data is read from getApiData().getMember() in getSubscribes, which
 * runs once from onCreate and again whenever a Config.Data_Update string arrives on the bus. The
 * portrait path goes from the photo sheet, through GalleryFinal and a Luban compression, into the
 * upload.
 */
package com.dralabex.shihanbainian.activity.personal;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.Member;
import com.dralabex.shihanbainian.dataModle.ProvinceCityDistrict;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.function_business.OneInputDialog;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.tools.FactoryTools;
import com.dralabex.shihanbainian.tools.PicassoImageLoader;
import com.dralabex.shihanbainian.widget.RoundImageView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.iv_portrait)
    RoundImageView ivPortrait;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    /**
     * Shared by the nickname and profession dialogs; getMemberInfoEdit dismisses whichever one is
     * showing after a successful save.
     */
    private OneInputDialog oidialog;
    /**
     * Province tree from the asset file; stays null until the first hometown tap, so the JSON is
     * parsed lazily and only once if it loads.
     */
    private List<ProvinceCityDistrict> lispcd;
    /**
     * Holds the portrait source sheet so the gallery and camera callbacks can dismiss it; the sex
     * sheet uses its own local variable and never replaces this one.
     */
    private ActionSheetDialog acs;
    /**
     * Path of the picked or captured photo, written by the GalleryFinal callbacks and read by
     * getShangHeand.
     */
    private String filename = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);

        // The picker must exist before getSubscribes runs below, because that method calls
        // pvTime.setTime.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // Years from 1890 through the current year; a later day within this year is still
        // selectable and is caught in onTimeSelect.
        pvTime.setRange(1890, calendar.get(Calendar.YEAR));
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                try {
                    String start = FactoryTools.getDateFormat(date, "yyyy-MM-dd");
                    // end is the date held by the Calendar captured when onCreate ran, so "today"
                    // here is the day the screen was opened.
                    String end = (String) DateFormat.format("yyyy-MM-dd", calendar);
                    Date today = FactoryTools.getDateFormat(end, "yyyy-MM-dd");
                    int days = daysBetween(start, end, "yyyy-MM-dd");

                    // A negative count means the picked date is after that day; the user is told,
                    // and that day's date is submitted in its place.
                    if (days >= 0) {
                        getMemberInfoEdit(null, 1, FactoryTools.getDateFormat(date, "yyyy-MM-dd"));
                    } else {
                        setToastShow("所选日期不能大于今天");
                        getMemberInfoEdit(null, 1, FactoryTools.getDateFormat(today, "yyyy-MM-dd"));
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // Global GalleryFinal setup with forced square cropping; it has to run before
        // openGallerySingle or openCamera are used.
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.parseColor("#212629"))
                .build();
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setCropSquare(true)
                .build();
        ImageLoader imageloader = new PicassoImageLoader();

        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionConfig)
                .setNoAnimcation(true)
                .build();
        GalleryFinal.init(coreConfig);

        // Direct call fills the views on first show, without waiting for a bus event.
        getSubscribes(Config.Data_Update);
        // Registered here and unregistered in onDestroy, so bus updates only reach a live screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Parses both dates with the same pattern and returns whole days from smdate to bdate.
     * Example: "2020-01-01" to "2020-01-03" gives 172800000 ms / 86400000 = 2; a later smdate
     * gives a negative result. An unparseable string throws ParseException.
     */
    public int daysBetween(String smdate, String bdate, String format)
            throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        // Integer division drops any partial day.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * Any String posted on the bus reaches this method; only Config.Data_Update triggers a
     * refresh.
     */
    @Subscribe
    public void getSubscribes(String key) {
        if (key.equals(Config.Data_Update)) {
            Member member = getApiData().getMember();
            App.picasso
                    .load(member.headimage)
                    .error(R.mipmap.portrait)
                    .placeholder(R.mipmap.portrait)
                    .fit()
                    .into(ivPortrait);
            // Falls back to the real name only when nickname is null; an empty nickname is shown
            // as empty.
            if(member.nickname!=null){
                tvNickName.setText(member.nickname);
            }else {
                tvNickName.setText(member.name);
            }
            // Sex code 1 shows as male and any other value as female, matching the "1"/"2" codes
            // sent from the sex sheet.
            tvSex.setText(member.sex == 1 ? "男" : "女");
            tvBirthday.setText(member.birthday);
            // Presets the birthday picker to the stored date, or to today when none is stored.
            if (member.birthday != null && !member.birthday.isEmpty()) {
                pvTime.setTime(FactoryTools.getDateFormat(member.birthday, "yyyy-MM-dd"));
            } else {
                pvTime.setTime(new Date());
            }
            // Hometown and profession keep their layout text when the member has no value.
            if (!TextUtils.isEmpty(member.home)) {
                tvHometown.setText(member.home);
            }
            if (!TextUtils.isEmpty(member.profession)) {
                tvProfession.setText(member.profession);
            }

        }
    }


    /**
     * One handler for all six rows; each branch records an analytics event before opening its
     * editor.
     */
    @OnClick({R.id.rl_portrait, R.id.rl_nick_name, R.id.rl_sex, R.id.rl_birthday, R.id.rl_hometown, R.id.rl_profession})
    public void onClick(View view) {
        // Read fresh on each tap so the dialogs start from the current member data.
        Member member = getApiData().getMember();
        switch (view.getId()) {
            case R.id.rl_portrait:
                MobclickAgent.onEvent(this,"mycenter_userinfor_headerimg");
                InitHeadUpdate();
                break;
            case R.id.rl_nick_name:
                MobclickAgent.onEvent(this,"mycenter_userinfor_name");
                oidialog = new OneInputDialog(getActivity());
                oidialog.textView.setText("修改昵称");
                oidialog.editText.setText(member.nickname);
                oidialog.button.setOnClickListener(new View.OnClickListener() {
                    @Override
            public void onClick(View view) {
                // The matcher uses find, so a single listed ASCII or full-width punctuation mark
                // anywhere in the trimmed text rejects the name.
                String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(getText(oidialog.editText).trim());
                boolean hasPunctuation = m.find();
                Log.i("mmmm",hasPunctuation+"");

                // Checks run in order and only the first failure is shown: empty, over six
                // characters after trimming, any space in the raw text, then punctuation. Example:
                // "ab " passes the length check but fails the space check.
                if (TextUtils.isEmpty(oidialog.editText.getText().toString().trim())) {
                    setToastShow("昵称不能为空");
                } else if (oidialog.editText.getText().toString().trim().length() > 6) {
                    setToastShow("昵称不能超过6位");
                }else if(oidialog.editText.getText().toString().contains(" ")){
                    setToastShow("昵称不能有空格");
                }else if(hasPunctuation){
                    setToastShow("用户名不能输入标点符号");
                } else {
                    getMemberInfoEdit(null, 0, getText(oidialog.editText));
                }
            }
        });
                oidialog.show();
                break;
            case R.id.rl_sex:
                MobclickAgent.onEvent(this,"mycenter_userinfor_sex");
                // Sheet position 0 or 1 becomes code "1" or "2" below, which the success handler
                // maps back to male or female.
                final ActionSheetDialog acs= new ActionSheetDialog(this, new String[]{"男", "女"}, null);
                acs.title("请选择");
                acs.show();
                acs.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        getMemberInfoEdit(null, 3, position + 1 + "");
                        acs.dismiss();
                    }
                });
                break;
            case R.id.rl_birthday:
                MobclickAgent.onEvent(this,"mycenter_userinfor_birthday");
                pvTime.show();
                break;
            case R.id.rl_hometown:
                MobclickAgent.onEvent(this,"mycenter_userinfor_home");


                // Builds the picker data on first use; later taps reuse optioncity and the three
                // item lists.
                if (lispcd == null) {
                    getSelectProvince();
                }

                optioncity.show();
                break;
            case R.id.rl_profession:
                MobclickAgent.onEvent(this,"mycenter_userinfor_job");
                oidialog = new OneInputDialog(getActivity());
                oidialog.textView.setText("修改职业");
                if (!TextUtils.isEmpty(member.profession)) {
                    oidialog.editText.setText(member.profession);
                }
                oidialog.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(getText(oidialog.editText).isEmpty()){
                            setToastShow("职业不能为空哦");
                        }else {
                            getMemberInfoEdit(null, 4, getText(oidialog.editText));
                        }

                    }
                });
                oidialog.show();
                break;
        }
    }


    /**
     * Builds and shows a two-item sheet: position 0 takes a photo, position 1 picks one from the
     * gallery. Both require FactoryTools.isSDCard to pass, and both end by storing the path in
     * filename and calling getShangHeand.
     */
    private ActionSheetDialog InitHeadUpdate() {
        acs = new ActionSheetDialog(this, new String[]{"拍照", "相册"}, null);
        acs.title("选择图片");
        acs.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        if (FactoryTools.isSDCard(getActivity())) {
                            // Camera permission is requested with code 1, the same code doNext
                            // checks; when already granted the camera opens directly.
                            if (ContextCompat.checkSelfPermission(PersonInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                                ActivityCompat.requestPermissions(PersonInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                            else
                                takePhoto();
                        }
                        break;
                    case 1:
                        if (FactoryTools.isSDCard(getActivity())) {
                            GalleryFinal.openGallerySingle(3, new GalleryFinal.OnHanlderResultCallback() {
                                @Override
                                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                    // Only the first result is used, since openGallerySingle
                                    // returns a single photo.
                                    filename = resultList.get(0).getPhotoPath();
                                    if (filename != null && filename.length() != 0) {
                                        getShangHeand();
                                        acs.dismiss();
                                    }
                                }

                                @Override
                                public void onHanlderFailure(int requestCode, String errorMsg) {
                                    FactoryTools.setToastShow(getApplicationContext(), errorMsg);
                                }
                            });

                        }
                        break;
                }
            }
        });
        acs.show();
        return acs;
    }

    /**
     * Compresses the photo at filename with Luban's first gear, then uploads the result as the new
     * portrait.
     */
    private void getShangHeand() {
        Log.e("压缩前的图片大小:", String.valueOf(filename.length()));
        Luban.get(this)
                .load(new File(filename))
                .putGear(Luban.FIRST_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.e("压缩后的图片大小:", String.valueOf(file.length()));
                        // The compressed file is renamed with a ".jpg" suffix; a failed rename or
                        // a missing renamed file shows a toast and skips the upload.
                        File newfile = new File(file.getPath() + ".jpg");
                        if (file.renameTo(newfile)) {
                            if (newfile.exists())
                                getMemberInfoEdit(newfile, -1, null);
                            else
                                setToastShow("对不起！图片地址不存在");
                        } else {
                            setToastShow("对不起！图片地址不存在");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setToastShow(e.getMessage());
                    }
                })
                .launch();
    }

    /**
     * Type selects the field: -1 portrait, 0 nickname, 1 birthday, 2 hometown, 3 sex, 4
     * profession. For a portrait upload head carries the file and parameter is null; otherwise
     * head is null and parameter holds the new text.
     */
    private void getMemberInfoEdit(final File head, final int type, final String parameter) {
        // Only one slot is filled and the rest stay null; a portrait upload skips the array
        // entirely, so type -1 never indexes it.
        String[] info = new String[5];
        if (head == null)
            info[type] = parameter;
        // Progress dialog shown before the request.
        getApiData().ShowDialog("正在提交数据...");
        getApiData().getMemberInfoEdit(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                // A server error shows its message and leaves every view unchanged.
                SingleModle<Map<String, String>> singleModle = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                }.getType());
                if (singleModle.isError()) {
                    setToastShow(singleModle.getError());
                } else {
                    switch (type) {
                        case -1:
                            //本地化头像
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Decodes the uploaded file at half width and height, a quarter of the
                            // pixels, for the local preview.
                            options.inSampleSize = 2;
                            ivPortrait.setImageBitmap(BitmapFactory.decodeFile(head.getPath(), options));
                            EventBus.getDefault().post("IMAGE");
                            break;
                        case 0:
                            tvNickName.setText(parameter);
                            EventBus.getDefault().post("NICKNAME");
                            break;
                        case 1:
                            tvBirthday.setText(parameter);
                            break;
                        case 2:
                            tvHometown.setText(parameter);
                            break;
                        case 3:
                            tvSex.setText(parameter.equals("1")?"男":"女");
                            break;
                        case 4:
                            tvProfession.setText(parameter);
                            break;
                    }
                    // Closes the nickname or profession dialog only after the server accepted the
                    // value, so a rejected edit keeps the dialog open.
                    if (oidialog != null && oidialog.isShowing())
                        oidialog.dismiss();
                    // Posted after every successful save, in addition to the per-field "IMAGE" and
                    // "NICKNAME" events.
                    EventBus.getDefault().post(Config.HeadNin_Succeed);
                }
            }

            @Override
            public void onFailure(String code, String message) {

            }
        }, head, info);
    }

    /**
     * Three-column province, city and district picker built by getSelectProvince; it is null until
     * that method has succeeded.
     */
    private OptionsPickerView optioncity;
    /**
     * Parallel lists for the picker: the index of a province in options1Items is also its index in
     * options2Items and options3Items.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Loads the asset tree, flattens it into the three parallel lists and builds optioncity.
     * Nothing is built when the asset cannot be read or parsed.
     */
    public void getSelectProvince() {
        lispcd = getReadObject();
//省市区数据
        if (lispcd != null) {
            // The last three entries are dropped before the lists are built, so the list must hold
            // at least three entries.
            lispcd.remove(lispcd.size() - 1);
            lispcd.remove(lispcd.size() - 1);
            lispcd.remove(lispcd.size() - 1);
            for (ProvinceCityDistrict pcc : lispcd) {
                options1Items.add(pcc.name);
                ArrayList<String> cityNames = new ArrayList<>();
                ArrayList<ArrayList<String>> districtGroups = new ArrayList<>();
                // Null child lists are replaced by empty ones so the loops below can run over
                // them.
                if (pcc.subsetarea == null)
                    pcc.subsetarea = new ArrayList<>();

                for (ProvinceCityDistrict.City cy : pcc.subsetarea) {
                    cityNames.add(cy.name);
                    ArrayList<String> districtNames = new ArrayList<>();
                    if (cy.subsetarea == null)
                        cy.subsetarea = new ArrayList<>();
                    for (ProvinceCityDistrict.District dc : cy.subsetarea) {
                        districtNames.add(dc.name);
                    }
                    // A city with no districts gets one empty entry so the third column still has
                    // an item at that index.
                    if (cy.subsetarea.size() == 0)
                        districtNames.add("");
                    districtGroups.add(districtNames);
                }
                // A province with no cities gets one empty city holding one empty district.
                // Example: such a province is submitted as its name followed by two spaces.
                if (pcc.subsetarea.size() == 0) {
                    cityNames.add("");
                    ArrayList<String> emptyDistricts = new ArrayList<>();
                    emptyDistricts.add("");
                    districtGroups.add(emptyDistricts);
                }
                options2Items.add(cityNames);
                options3Items.add(districtGroups);
            }
            optioncity = new OptionsPickerView(getActivity());
            optioncity.setPicker(options1Items, options2Items, options3Items, true);
            optioncity.setTitle("选择省市区");
            optioncity.setCyclic(false, false, false);
            optioncity.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    try {
                        // Joins the three chosen names with spaces and saves them as hometown
                        // (type 2); any lookup failure is caught and nothing is sent.
                        String tx = options1Items.get(options1)
                                + " " + options2Items.get(options1).get(option2)
                                + " " + options3Items.get(options1).get(option2).get(options3);
                       getMemberInfoEdit(null, 2, tx);
                    } catch (Exception e) {

                    }
                }
            });

        }
    }

    /**
     * Reads provincecitydistrict.json from the assets and parses it with Gson into a province
     * list; any exception is logged and the method returns null.
     */
    private List<ProvinceCityDistrict> getReadObject() {
        List<ProvinceCityDistrict> ob = null;
        BufferedReader br = null;
        try {
            InputStream in = getActivity().getAssets().open("provincecitydistrict.json");
            br = new BufferedReader(new InputStreamReader(in));
            StringBuffer buffer = new StringBuffer();
            String line = "";
            // Lines are appended with no separator, which leaves the JSON meaning unchanged.
            while ((line = br.readLine()) != null) {
                buffer.append(line);
            }
            String json = buffer.toString();
            Gson gson = new Gson();
            ob = gson.fromJson(json, new TypeToken<List<ProvinceCityDistrict>>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("printStackTrace", e.getMessage());
        } finally {
            // The reader is closed whether or not parsing succeeded.
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ob;
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the camera opens once access is granted.
        doNext(requestCode, grantResults);
    }

    /**
     * Handles only request code 1, the camera request from the portrait sheet; an empty result
     * array is ignored.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                takePhoto();
            else {
                //提示用户手动打开权限
                Toast.makeText(this, "请在应用管理中打开“相机”访问权限！", Toast.LENGTH_LONG).show();
                // On denial the user is told to grant the permission in app settings and this
                // screen closes.
                finish();
            }
        }
    }

    /**
     * Opens the GalleryFinal camera with request code 3; a non-empty photo path is compressed and
     * uploaded the same way as a gallery pick.
     */
    private void takePhoto() {
        GalleryFinal.openCamera(3, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                filename = resultList.get(0).getPhotoPath();
                if (filename != null && filename.length() != 0) {
                    getShangHeand();
                    acs.dismiss();
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                FactoryTools.setToastShow(getApplicationContext(), errorMsg);
            }
        });
    }

    /**
     * Birthday picker created in onCreate and preset by getSubscribes to the stored date or today.
     */
    private TimePickerView pvTime;
}
