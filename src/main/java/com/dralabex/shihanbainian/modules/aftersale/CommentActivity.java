/*
 * Shows the products of one order so the user can review each with text, a rating level and up to
 * four photos, then submits all reviews in one request. The presenter delivers the rows into
 * productList, which also backs the adapter and serves as shared per-row state: each row holds its
 * local compressed files and the image records returned by uploads, indexed by adapter position.
 * Tapping a row's add-image button records that row, opens a choice dialog and starts the picker;
 * onActivityResult passes the picked files to uploadImg, which compresses, shows and uploads them.
 * Submit collects three maps keyed by order product id and waits for success or failed, which
 * re-enable the button.
 */
package com.dralabex.shihanbainian.modules.aftersale;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.customerservice.CustomerService;
import com.dralabex.shihanbainian.modules.aftersale.adapter.CommentAdapter;
import com.dralabex.shihanbainian.modules.aftersale.bean.CommentProductBean;
import com.dralabex.shihanbainian.modules.aftersale.contract.CommentContract;
import com.dralabex.shihanbainian.modules.aftersale.contract.CommentPresenter;
import com.dralabex.shihanbainian.modules.personal.ChooseHeadImgDialog;
import com.dralabex.shihanbainian.modules.personal.beans.UploadImgBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_unread)
    ImageView ivUnread;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_logist)
    TextView tvLogist;
    /**
     * Per-row photo cap: it is the picker's select limit for an empty row and the count at which a
     * row's add-image button hides.
     */
    private static final int IMAGE_SIZE = 4;
    private CommentAdapter adapter;
    private RxPermissions rxPermissions;
    private ChooseHeadImgDialog headImgDialog;
    String order_id;
    /**
     * Adapter position of the row whose add-image button was tapped last. It is -1 until a tap.
     * uploadImg copies this field when the picked files arrive, so its upload callbacks and delete
     * handlers keep that row.
     */
    private int mPosition = -1;
    /**
     * Null until getCommentProducts runs, which is why the submit handler checks it first. Each
     * row keeps getFiles for local compressed files and getImages for upload results.
     */
    public List<CommentProductBean.DataBean.ShProductsBean> productList;
    /**
     * Points at the files list of the row being filled by the latest uploadImg call.
     */
    List<File> imageFileList;
    private RxBus rxBus;
    /**
     * Holds the compress-and-show pipelines so onDestroy can clear them and stop results from
     * reaching views after the screen is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        rxBus = RxBus.$();
        rxPermissions = new RxPermissions(this);
        order_id = getBundleString("order_id");
        adapter = new CommentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // bindToRecyclerView is what lets adapter.getViewByPosition find a row's child views later
        // in uploadImg.
        adapter.bindToRecyclerView(recyclerView);

        // The shared picker is set to multi-select here; each add-image tap lowers the limit to
        // that row's free slots.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(IMAGE_SIZE);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_add_img:
                        // Recorded before the dialog opens so that uploadImg, reached through
                        // onActivityResult, knows which row the picked files belong to.
                        mPosition = position;
                        if (productList.get(position).getFiles() == null) {
                            imagePicker.setSelectLimit(IMAGE_SIZE);
                        } else {
                            // Free slots are the cap minus files already added to this row,
                            // e.g. one added leaves a limit of 3, whether or not its upload has
                            // finished.
                            imagePicker.setSelectLimit(IMAGE_SIZE - productList.get(position).getFiles().size());
                        }
                        headImgDialog.show();
                        break;
                }
            }
        });
        // Built after the click listener is set, but that listener only runs on a tap, so the
        // dialog exists by the time it is shown.
        headImgDialog = new ChooseHeadImgDialog(mContext, "修改头像", "相册", "拍照");
        headImgDialog.setOnChooseListener(new ChooseHeadImgDialog.OnChooseListener() {
            @Override
            public void album() {
                // Request code 102 marks an album pick in onActivityResult.
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent, 102);

            }

            @Override
            public void photo() {
                // The camera needs the permission first; once granted the picker opens in
                // take-photo mode under request code 100, and on denial nothing opens.
                rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                    if (permission.granted) {
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 100);
                    } else {
                        boolean b = permission.shouldShowRequestPermissionRationale;
                    }
                });
            }
        });
        // The result arrives in getCommentProducts, which fills productList and the adapter.
        mPresenter.getCommentProduct(order_id);
        rxBus.OnEvent(rxBus.register("msg_unread"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Config.UNREAD is a global count; the bus event only triggers a fresh check of
                // it.
                if (Config.UNREAD > 0) {
                    ivUnread.setVisibility(View.VISIBLE);
                } else {
                    ivUnread.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        rxBus.unregister("msg_unread");
        disposables.clear();
        super.onDestroy();
    }

    @OnClick({R.id.rl_back, R.id.rl_message, R.id.tv_logist})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_message:
                CustomerService.getInstance(mContext).connectService("添加评价", null, Config.CUSTOMER);
                break;
            case R.id.tv_logist:
                // Disabled to block double submits; every early return below and both presenter
                // callbacks, success and failed, enable it again.
                tvLogist.setClickable(false);
                Map<String, String> reviewMap = new HashMap<>();
                Map<String, String> reviewLevel = new HashMap<>();
                Map<String, List<String>> imageMap = new HashMap<>();

                if (productList == null) {
                    tvLogist.setClickable(true);
                    return;
                }
                // Rows without text or level are left out of those maps, and only rows with
                // returned uploads get image URLs. Example: row A has text, level 5 and two
                // uploads, row B has nothing, giving reviewMap {A: text}, reviewLevel {A: 5},
                // imageMap {A: [url1, url2]}.
                for (CommentProductBean.DataBean.ShProductsBean shProductsBean : productList) {
                    if (!TextUtils.isEmpty(shProductsBean.getComment())) {
                        reviewMap.put(shProductsBean.getSh_order_product_id(), shProductsBean.getComment());
                    }
                    if (!TextUtils.isEmpty(shProductsBean.getCheckLevel())) {
                        reviewLevel.put(shProductsBean.getSh_order_product_id(), shProductsBean.getCheckLevel());
                    }
                    if (shProductsBean.getImages() != null) {
                        List<UploadImgBean.DataBean> images = shProductsBean.getImages();
                        List<String> imgUrls = new ArrayList<>();
                        for (UploadImgBean.DataBean dataBean : images) {
                            imgUrls.add(dataBean.getSh_image_url());
                        }
                        imageMap.put(shProductsBean.getSh_order_product_id(), imgUrls);
                    }
                }
                // At least one row needs text and at least one needs a level; they need not be the
                // same row.
                if (reviewMap.size() == 0) {
                    showToast("您还未输入你的使用心得");
                    tvLogist.setClickable(true);
                    return;
                }
                if (reviewLevel.size() == 0) {
                    showToast("请为一个商品打分");
                    tvLogist.setClickable(true);
                    return;
                }
                mPresenter.addOrderReview(reviewMap, imageMap, order_id, reviewLevel);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with data is handled, so a cancelled pick adds nothing. Both
        // request codes read the same extra and take the same path.
        if (resultCode == 1004) {
            if (data != null && requestCode == 102) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadImg(images);
            } else if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadImg(images);
            }
        }
    }

    private void uploadImg(ArrayList<ImageItem> images) {
        List<File> list = new ArrayList<>();
        for (ImageItem item : images) {
            File file = new File(item.path);
            list.add(file);
        }
        // An empty selection leaves the row untouched.
        if (list.size() > 0) {
            imageFileList = null;
            // The row's own list is reused, or created and attached, so later additions land in
            // the object the row holds.
            imageFileList = productList.get(mPosition).getFiles();
            if (imageFileList == null) {
                imageFileList = new ArrayList<>();
                productList.get(mPosition).setFiles(imageFileList);
            }
            // Copied into finals so a tap on another row, which changes mPosition, cannot redirect
            // results still on their way for this row.
            final int position = mPosition;
            final List<File> fileList = imageFileList;
            // Luban compresses each file on an io thread and results arrive one at a time on the
            // main thread. A compression error ends the whole stream with a toast; files already
            // shown stay.
            disposables.add(Observable.fromIterable(list)
                    .map(new Function<File, File>() {
                        @Override
                        public File apply(@NonNull File file) throws Exception {
                            if (file != null) {
                                return Luban.with(mContext).load(file).get();
                            } else {
                                return null;
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(@NonNull File file) throws Exception {
                            if (file != null) {
                                // Added before the size check, so a row with three files reaching
                                // four hides its add button on this pass.
                                fileList.add(file);
                                GridLayout gridLayout = (GridLayout) adapter.getViewByPosition(position, R.id.gridLayout);
                                RelativeLayout rlAddImg = (RelativeLayout) adapter.getViewByPosition(position, R.id.rl_add_img);
                                TextView tvLeft = (TextView) adapter.getViewByPosition(position, R.id.tv_left);
                                if (IMAGE_SIZE <= fileList.size()) {
                                    rlAddImg.setVisibility(View.GONE);
                                }
                                View view = View.inflate(mContext, R.layout.item_img, null);
                                ImageView imageView = view.findViewById(R.id.image);

                                ImageView ivDelete = view.findViewById(R.id.iv_delete);
                                // Records the row and the count after this add, e.g. "0_1" for the
                                // first picture of row 0.
                                ivDelete.setTag(position + "_" + fileList.size());
                                ivDelete.setOnClickListener(v -> {
                                    gridLayout.removeView(view);
                                    List<File> files = productList.get(position).getFiles();
                                    // Index taken before removal, so removeImage drops the upload
                                    // record at the same place in the row.
                                    int index = files.indexOf(file);
                                    files.remove(file);
                                    productList.get(position).setFiles(files);
                                    // Dropping below the cap brings the add button back, e.g.
                                    // going from four files to three.
                                    if (IMAGE_SIZE > files.size()) {
                                        rlAddImg.setVisibility(View.VISIBLE);
                                    }
                                    // The key is the picture's place in the row, so deleting the
                                    // first of row 0 passes "0_0". removeImage then drops the
                                    // uploaded image at index 0 of row 0.
                                    removeImage(position + "_" + index);
                                    tvLeft.setText(files.size() + "/" + 4);
                                });
                                productList.get(position).setFiles(fileList);
                                tvLeft.setText(fileList.size() + "/" + 4);
                                // Inserting at getChildCount() - 1 places the picture ahead of the
                                // grid's last child, which stays at the end.
                                gridLayout.addView(view, gridLayout.getChildCount() - 1);
                                App.picasso.load(file)
                                        .fit()
                                        .into(imageView);
                                // The row position travels with the file so the result can be
                                // matched to its row; onUploadSuccess takes it as its second
                                // argument.
                                mPresenter.uploadImage(file, "review ", position);
                            }
                        }
                    }, throwable -> showToast("图片压缩失败")));
        }
    }

    /**
     * Parses "<row>_<index>" and removes that entry from the row's uploaded images, if its upload
     * has come back. A key that does not split into exactly two parts falls back to row 0, index 0.
     */
    private void removeImage(String removePos) {
        // Defaults used when the key does not split into two parts.
        int page = 0;
        int deleteImage = 0;
        String[] split = removePos.split("_");
        if (split.length == 2) {
            page = Integer.valueOf(split[0]);
            deleteImage = Integer.valueOf(split[1]);
        }
        List<UploadImgBean.DataBean> images = productList.get(page).getImages();
        // An index past the end, such as a picture whose upload has not come back, leaves the list
        // unchanged.
        if (images != null && deleteImage < images.size()) {
            images.remove(deleteImage);
        }
    }

    @Override
    public void getCommentProducts(CommentProductBean.DataBean data) {
        // The same list object backs productList and the adapter, so the rows shown are the
        // objects read at submit time.
        productList = data.getSh_products();
        adapter.setNewData(data.getSh_products());
    }

    @Override
    public void onUploadSuccess(UploadImgBean.DataBean data, int position) {
        // The images list is created on first use and each record is appended in the order
        // callbacks arrive; submit reads these URLs.
        List<UploadImgBean.DataBean> images = productList.get(position).getImages();
        if (images == null) {
            images = new ArrayList<>();
            productList.get(position).setImages(images);
        }
        images.add(data);
    }

    @Override
    public void success() {
        // Button re-enabled before finishing, then the screen closes.
        tvLogist.setClickable(true);
        showToast("提交评价成功");
        finish();
    }

    @Override
    public void failed(String err) {
        // The entered reviews and photos stay in place, so the user can submit again.
        tvLogist.setClickable(true);
        showToast(err);
    }
}
