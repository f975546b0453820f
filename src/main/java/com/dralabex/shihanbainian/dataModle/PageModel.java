/*
 * Tracks paging state for one list screen and gathers the rows of a response, which can arrive in
 * any of many named lists. The totals, row ranges and next/previous flags are recomputed from
 * page, pageRecorders and count on each getter call rather than kept in step. getData picks the
 * first non-empty list as the rows. setPageModel merges a newly fetched PageModel into this one,
 * replacing rows on page 1 and appending on later pages, and its adapter overload also pushes
 * those rows into a BaseQuickAdapter. Because the merge branches on this object's page, page must
 * be moved with getRefreshPage or getNextPage before the merge runs.
 */
package com.dralabex.shihanbainian.dataModle;

import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.tools.FactoryTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页实体类
 *
 * @param <T>标识列表元素对象
 */
public class PageModel<T> {

    /**
     * Page numbers start at 1; getPreviousPage and getRefreshPage never take it below 1.
     */
    private int page = 1;// 当前页。
    private int totalPages = 1;// 总页数
    /**
     * Must stay above 0, since getTotalPages divides by it.
     */
    private int pageRecorders = 20;//每页的数据行数
    /**
     * Copied in from the incoming model by setPageModel and used to recompute totalPages.
     */
    private int count = 0;// 本次查询的总记录数
    private int pageStartRow = 0;//当前页第一行记录数
    private int pageEndRow = 0;// 当前页最后一行记录数
    /**
     * hasNextPage and hasPreviousPage are overwritten by their is-getters, so a value from their
     * setters only lasts until the next is-call.
     */
    private boolean hasNextPage = false;//是否有下一页
    private boolean hasPreviousPage = false;//是否有上一页

    /**
     * Rows last chosen by getData; it can be the same list object as one of the fields below, so
     * clearing or adding to it also changes that list.
     */
    private List<T> data = new ArrayList<>();

    private List<T> goods = new ArrayList<>();
    private List<T> goodsevaluate = new ArrayList<>();
    //降价页面数据
    private List<T> footmark = new ArrayList<>();
    //降价页面数据
    private List<T> collection = new ArrayList<>();
    //消息中心
    private List<T> notice = new ArrayList<>();
    //我的收益
    private List<T> withdraw = new ArrayList<>();
    //钱包
    private List<T> tradedetail = new ArrayList<>();
    private List<T> comment = new ArrayList<>();
    //地址管理
    private List<T> addresslist = new ArrayList<>();
    //订单列表
    private List<T> order = new ArrayList<>();
    //购物车
    private List<T> cartlist = new ArrayList<>();
    //购物车
    private List<T> shop = new ArrayList<>();
    //优惠券
    private List<T> coupon = new ArrayList<>();
    //精品推荐list
    private List<T> choice = new ArrayList<>();
    //限时特惠
    private List<T> activity = new ArrayList<>();
    //热销品牌
    private List<T> promotion = new ArrayList<>();
    //m视频
    private List<T> video = new ArrayList<>();
    //专区哦
    private List<T> area = new ArrayList<>();
    //汇聚品牌
    private List<T> old = new ArrayList<>();
    //绑定银行Bank
    private List<T> bindbank = new ArrayList<>();
    //搜索历史
    private List<T> search = new ArrayList<>();
    //商品类型
    private List<T> category = new ArrayList<>();
    public List<String> videoids;


    public List<String> getVideoids() {
        return videoids;
    }

    public void setVideoids(List<String> videoids) {
        this.videoids = videoids;
    }

    public String total;
    public float all_price;
    public float promotion_price;
    public float pay_price;
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }


    /**
     * Null and empty strings both count as no error, through TextUtils.isEmpty.
     */
    public boolean isError() {
        if (TextUtils.isEmpty(error)) {
            return false;
        } else {
            return true;
        }

    }

    public boolean isHasPreviousPage() {
        // Recomputed from page on each call: page 2 gives true, page 1 or less gives false.
        if (page > 1) {
            hasPreviousPage = true;
        } else {
            hasPreviousPage = false;
        }
        return hasPreviousPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPages() {
        Log.e("count", count + "");
        // Ceiling division, with an empty result still counted as one page: count 40 and size 20
        // gives 2, count 41 gives 3, count 0 gives 1.
        if (count != 0 && count % pageRecorders == 0) {
            totalPages = count / pageRecorders;
        } else {
            totalPages = (count / pageRecorders) + 1;
        }
        Log.e("totalPages", totalPages + "");
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getPageRecorders() {
        return pageRecorders;
    }

    public void setPageRecorders(int pageRecorders) {
        this.pageRecorders = pageRecorders;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageStartRow() {
        // Zero-based index of the page's first row: page 3 with size 20 gives 40.
        pageStartRow = (page - 1) * pageRecorders;
        return pageStartRow;
    }

    public void setPageStartRow(int pageStartRow) {
        this.pageStartRow = pageStartRow;
    }

    public int getPageEndRow() {
        // Zero-based index of the page's last row, inclusive: page 3 with size 20 gives 59,
        // whether or not count reaches that far.
        pageEndRow = page * pageRecorders - 1;
        return pageEndRow;
    }

    public void setPageEndRow(int pageEndRow) {
        this.pageEndRow = pageEndRow;
    }

    public boolean isHasNextPage() {
        if (getTotalPages() > page) {
            hasNextPage = true;
        } else {
            hasNextPage = false;
        }
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Lists are checked in the fixed order below, so when a response fills two, the earlier one
     * wins; if all are empty or null, data keeps whatever it held before. data is set to the
     * chosen list itself, so later edits to data also change that field.
     */
    public List<T> getData() {
        // 取第一个非空的列表作为数据
        if (goods != null && goods.size() > 0) {
            data = goods;
        } else if (goodsevaluate != null && goodsevaluate.size() > 0) {
            data = goodsevaluate;
        } else if (footmark != null && footmark.size() > 0) {
            data = footmark;
        } else if (collection != null && collection.size() > 0) {
            data = collection;

        } else if (notice != null && notice.size() > 0) {
            data = notice;

        } else if (withdraw != null && withdraw.size() > 0) {
            data = withdraw;

        } else if (tradedetail != null && tradedetail.size() > 0) {
            data = tradedetail;

        } else if (comment != null && comment.size() > 0) {
            data = comment;

        } else if (addresslist != null && addresslist.size() > 0) {
            data = addresslist;

        } else if (order != null && order.size() > 0) {
            data = order;

        } else if (cartlist != null && cartlist.size() > 0) {
            data = cartlist;

        } else if (shop != null && shop.size() > 0) {
            data = shop;

        } else if (coupon != null && coupon.size() > 0) {
            data = coupon;
        } else if (choice != null && choice.size() > 0) {
            data = choice;
        } else if (activity != null && activity.size() > 0) {
            data = activity;
        } else if (promotion != null && promotion.size() > 0) {
            data = promotion;
        } else if (video != null && video.size() > 0) {
            data = video;
        } else if (area != null && area.size() > 0) {
            data = area;
        } else if (old != null && old.size() > 0) {
            data = old;
        } else if (bindbank != null && bindbank.size() > 0) {
            data = bindbank;
        } else if (search != null && search.size() > 0) {
            data = search;
        } else if (category != null && category.size() > 0) {
            data = category;
        }
        return data;
    }

    public List<T> getShop() {
        // Unlike the other list getters, returns null instead of an empty list, so callers must
        // check for null.
        if (shop != null && shop.size() > 0) {
            return shop;
        } else {
            return null;
        }
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void getRefreshPage() {
        page = 1;
    }

    public void getNextPage() {
        // Advances at most to the last page: with 3 total pages, page 3 stays 3 rather than
        // becoming 4.
        if (page < getTotalPages()) {
            page++;
        } else {
            page = getTotalPages();
        }
        Log.e("page", page + "");
    }

    public void getPreviousPage() {
        if (page > 1) {
            page--;
        } else {
            page = 1;
        }
    }


    public List<T> getGoods() {
        return goods;
    }

    public void setGoods(List<T> goods) {
        this.goods = goods;
    }

    public void setPageModel(PageModel pm) {
        // Does nothing when pm is null or this model's data is null.
        if (pm != null && data != null) {
            count = pm.getCount();
            error = pm.getError();
            // On page 1, comment, goods and data are each cleared and refilled from pm.getData();
            // a null comment or data takes pm's list itself, while a null goods takes
            // pm.getGoods() instead.
            if (page == 1) {
                if (comment != null) {
                    comment.clear();
                    comment.addAll(pm.getData());
                } else {
                    comment = pm.getData();
                }
                if (goods != null) {
                    goods.clear();
                    goods.addAll(pm.getData());
                } else {
                    goods = pm.getGoods();
                }


                if (data != null) {
                    data.clear();
                    data.addAll(pm.getData());
                } else {
                    data = pm.getData();
                }
            } else {
                // Later pages append pm.getData() to comment and goods; data gets the rows only
                // when it is a different list from both, because otherwise the rows already went
                // in through goods or comment.
                if (comment != null) {
                    comment.addAll(pm.getData());
                }
                if (goods != null) {
                    goods.addAll(pm.getData());
                }
                if (data != goods && data != comment) {
                    data.addAll(pm.getData());
                }
            }
        }
    }

    public void setPageModel(PageModel pm, BaseQuickAdapter mQuickAdapter, String... prompt) {
        // Page 1 merges pm into this model and resets the adapter's rows to pm's list; later pages
        // only append to the adapter and leave this model's own lists untouched.
        if (getPage() == 1) {
            setPageModel(pm);
            mQuickAdapter.getData().clear();
            mQuickAdapter.setNewData(pm.getData());
        } else {
            mQuickAdapter.addData(pm.getData());
        }
        // Once the current page reaches getTotalPages, the adapter is told that no more pages
        // remain; with count 0 this already happens on page 1.
        if (getPage() >= getTotalPages()) {
            Log.e("pageModel", "页已加载完了");
            mQuickAdapter.loadMoreEnd();
        }
        mQuickAdapter.removeAllHeaderView();
        // The empty view is built only when the incoming page has no rows; exactly one prompt
        // argument replaces the default text, while zero or several prompts fall back to the
        // default text plus a toast.
        if (pm.getData().size() == 0) {
            LinearLayout lin = (LinearLayout) LinearLayout.inflate(App.context, R.layout.item_emptyview, null);
            TextView textView = (TextView) lin.findViewById(R.id.text);
            if (prompt.length == 1) {
                textView.setText(prompt[0]);
            } else {
                textView.setText("暂无数据");
                FactoryTools.setToastShow(App.context, "暂无数据");
            }
            mQuickAdapter.setEmptyView(lin);
            mQuickAdapter.notifyDataSetChanged();
        }
    }
}
