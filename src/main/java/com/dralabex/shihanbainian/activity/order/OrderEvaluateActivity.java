/*
 * Collects one review per good of an order and submits it. onCreate inflates a row for each good
 * and adds a GoodSevaluate at the same index in subeva.goodsevaluate. The row index is stored as a
 * tag on that row's text box and add-image button. Typing writes into the entry with that index.
 * The add button opens the album picker, using the index as the request code, so onActivityResult
 * can find both the entry and the row from requestCode. On commit every entry must have non-blank
 * content. The three star counts are then copied into subeva and the whole object is sent. On
 * success, Config.Order_Succeed is posted on EventBus and the screen closes.
 */
package com.dralabex.shihanbainian.activity.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.OrderDetails;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.dataModle.SubOrderEvaluate;
import com.dralabex.shihanbainian.function_business.ActivityHandle;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.tools.BitMapUtils;
import com.dralabex.shihanbainian.tools.FactoryTools;
import com.dralabex.shihanbainian.view.StarView;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderEvaluateActivity extends BaseActivity {
    @BindView(R.id.star_miao)
    StarView starMiao;
    @BindView(R.id.star_wu)
    StarView starWu;
    @BindView(R.id.star_fu)
    StarView starFu;
    @BindView(R.id.lin_addevaluate)
    LinearLayout linAddevaluate;
    /**
     * Reassigned for every row, so after onCreate it refers only to the last row. The listeners
     * use their own final locals and tags instead.
     */
    ViewHolder vh;
    /**
     * Per-good limit on attached images. setAddImgCustomer checks the same limit with a literal 9.
     */
    private static final int ALBUM_SIZE = 9;//最多上传的图片数量
    OrderDetails order;
    /**
     * The request body. onCreate, the text watchers, onActivityResult and onClick all fill parts
     * of it before getGoodsevaluateAdd sends it.
     */
    SubOrderEvaluate subeva = new SubOrderEvaluate();
    /**
     * Overwritten on each loop pass. The listeners never read it and reach their entry through the
     * tag index.
     */
    SubOrderEvaluate.GoodSevaluate sgs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        ButterKnife.bind(this);
        // If no order is available, no rows are built and the list stays empty. onClick's content
        // check then passes and submits no goods.
        order = (OrderDetails) getObjectClass();
        if (order != null) {
            subeva.ordernumber = order.getOrdernumber();
            for (int i = 0; i < order.getGoods().size(); i++) {
                final OrderDetails.GoodsBean ogb = order.getGoods().get(i);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_evaluate, null);
                vh = new ViewHolder(view);
                final EditText txtCentxt = (EditText) view.findViewById(R.id.txt_centxt);
                final ImageView img_add = (ImageView) view.findViewById(R.id.img_add);
                // Expects each good to have at least one image URL, because get(0) throws on an
                // empty list.
                App.picasso.load(ogb.getGoodsimages().get(0)).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(vh.imgBoday);
                vh.txtTitle.setText(ogb.getGoodstitle());
                vh.txtGoodsku.setText(ActivityHandle.getGoodsProp(ogb.getGoodsprop(), ogb.getGoodsport()));
                sgs = new SubOrderEvaluate.GoodSevaluate();
                sgs.ordergoodsid = ogb.getOrdergoodsid() + "";
                // The tag i is the index of this row's entry in subeva.goodsevaluate and of its
                // view in linAddevaluate.
                txtCentxt.setTag(i);
                txtCentxt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Replaces the whole stored content with the box's current text on every
                        // change, so the entry always mirrors the box.
                        subeva.goodsevaluate.get(((int) txtCentxt.getTag())).content = getText(txtCentxt);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                img_add.setTag(i);
                img_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without storage permission, a request is made with code 102, and the
                        // callback acts only on that same code. With permission, the picker opens
                        // at once.
                        if (ContextCompat.checkSelfPermission(OrderEvaluateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            AndPermission.with(OrderEvaluateActivity.this).requestCode(102).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    if (requestCode == 102) {
                                        // The picker limit is what remains of the 9 slots. For
                                        // example, with 3 images attached, up to 6 more can be
                                        // picked.
                                        Album.startAlbum(OrderEvaluateActivity.this, (int) img_add.getTag(), ALBUM_SIZE - subeva.goodsevaluate.get(((int) img_add.getTag())).images.size());
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    if (requestCode == 102) {
                                        FactoryTools.setToastShow(OrderEvaluateActivity.this, "权限申请失败");
                                    }
                                }
                            }).start();
                        } else {
                            Album.startAlbum(OrderEvaluateActivity.this, (int) img_add.getTag(), ALBUM_SIZE - subeva.goodsevaluate.get(((int) img_add.getTag())).images.size());
                        }
                    }
                });
                // The row is added before its entry. Both lists grow by one per pass, so index i
                // stays aligned, as long as linAddevaluate holds no other children.
                linAddevaluate.addView(view);
                subeva.goodsevaluate.add(sgs);
            }
        }
    }

    @OnClick(R.id.btn_commit)
    public void onClick() {
        // Any entry with null or whitespace-only content stops the submit with a toast, and
        // nothing is sent.
        for (SubOrderEvaluate.GoodSevaluate gs : subeva.goodsevaluate) {
            if (gs.content == null || gs.content.trim().length() == 0) {
                setToastShow("请填写评价内容");
                return;
            }
        }
        // Scores are sent as strings: starFu feeds attitudescore, starMiao feeds describescore and
        // starWu feeds logisticsscore.
        subeva.attitudescore = starFu.getRedStarCount() + "";
        subeva.describescore = starMiao.getRedStarCount() + "";
        subeva.logisticsscore = starWu.getRedStarCount() + "";
        getGoodsevaluateAdd();
    }

    /**
     * Used only while building rows in onCreate. The binding of its fields happens in its
     * constructor.
     */
    class ViewHolder {
        @BindView(R.id.img_boday)
        ImageView imgBoday;
        @BindView(R.id.txt_goodsku)
        TextView txtGoodsku;
        @BindView(R.id.txt_goodstitle)
        TextView txtTitle;
        @BindView(R.id.txt_centxt)
        EditText txtCentxt;
        @BindView(R.id.img_add)
        ImageView imgAdd;
        @BindView(R.id.fl_layout)
        GridLayout flLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    private void getGoodsevaluateAdd() {
        // A progress dialog is shown before the request is sent with subeva as its payload.
        getApiData().ShowDialog("正在添加评价...");
        getApiData().getGoodsevaluateAdd(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle single = gson.fromJson(result, SingleModle.class);
                // A server-side error is shown as a toast and the screen stays open, so the user
                // can retry.
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    EventBus.getDefault().post(Config.Order_Succeed);
                    setToastShow("已评价成功");
                    finish();
                }
            }

            @Override
            public void onFailure(String arg0, String arg1) {
            }
        }, subeva);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. requestCode is the row index passed to Album.startAlbum.
        if (resultCode == Activity.RESULT_OK) {
            List<String> pathList = Album.parseResult(data);
            for (int i = 0; i < pathList.size(); i++) {
                // Each picked image is processed, and the bytes from BitMapUtils are written to a
                // new file in the cache directory. That new file is the one attached.
                Bitmap getimage = BitMapUtils.getimage(pathList.get(i));
                // Every picked path goes through BitMapUtils, and the resulting bytes are written
                // to a cache file that is attached instead of the original.
                byte[] bytes = BitMapUtils.bitmapToBase64(getimage);
                File file = operaFileData(pathList.get(i), bytes);
                // Uses requestCode both as the entry index and as the child index of
                // linAddevaluate, which relies on the alignment built in onCreate.
                setAddImgCustomer(subeva.goodsevaluate.get(requestCode), file, linAddevaluate.getChildAt(requestCode));
            }
        }
    }

    /**
     * This writes bytes to a new file in the cache directory, named after path, leaving the file
     * at path untouched. On an I/O error the trace is printed and the File is still returned,
     * possibly empty or partial.
     */
    public File operaFileData(String path, byte[] bytes) {
        File file = null;
        FileOutputStream fos = null;
        try {
            // The nanoTime prefix keeps names distinct, so picking the same picture twice does not
            // overwrite an earlier copy.
            file = new File(getCacheDir(), System.nanoTime() + "_" + new File(path).getName());
            if (file.exists()) {
                file.delete();
            }

            fos = new FileOutputStream(file);
            fos.write(bytes, 0, bytes.length);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Registers file with the entry and shows it as a thumbnail in the row's grid. The thumbnail
     * has a delete button that removes both the file and the thumbnail.
     */
    private void setAddImgCustomer(final SubOrderEvaluate.GoodSevaluate sgs, final File file, final View view) {
        sgs.images.add(file);
        // Once the entry holds 9 images, the row's add button is hidden, which matches ALBUM_SIZE.
        if (sgs.images.size() >= 9) {
            view.findViewById(R.id.img_add).setVisibility(View.GONE);
        }
        final View imageItem = LayoutInflater.from(OrderEvaluateActivity.this).inflate(R.layout.item_addimage, null);
        imageItem.setBackgroundColor(0x0000);
        imageItem.findViewById(R.id.img_deletes).setVisibility(View.VISIBLE);
        ImageView imgBrand = (ImageView) imageItem.findViewById(R.id.img_brand);
        imgBrand.setScaleType(ImageView.ScaleType.FIT_XY);
        imgBrand.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        // The delete button carries its own File, so a click removes exactly that file from the
        // entry's list.
        imageItem.findViewById(R.id.img_deletes).setTag(file);
        imageItem.findViewById(R.id.img_deletes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File image = (File) v.getTag();
                sgs.images.remove(image);
                ((GridLayout) view.findViewById(R.id.fl_layout)).removeView(imageItem);
                // After any removal the count is below 9, so the add button is shown again.
                view.findViewById(R.id.img_add).setVisibility(View.VISIBLE);
            }
        });
        GridLayout grid = (GridLayout) view.findViewById(R.id.fl_layout);
        // Inserting at childCount - 1 keeps the grid's existing last child in last place, behind
        // every thumbnail.
        grid.addView(imageItem, grid.getChildCount() - 1);
    }
}
