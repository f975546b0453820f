/*
 * Robolectric tests for browsing with no one logged in. They cover the home page's sections and
 * paging, the category screen with its price sort and brand filter, and the brand lists leading to
 * a shop's collect button and licence. They also cover search with its kept history, empty
 * results, the end of paging, and collecting while logged out. Each test builds activities and
 * uses AppStartTest.waitFor until the replies from the process started by StandInProcess are
 * bound, then reads adapter data or checks the intents started. Before every test the log-in is
 * cleared in Config and in SPUtils, so a test that needs an account signs in itself through
 * AccountTest.logIn. The class runs on a 360 by 640 dp xhdpi screen, which sets how many rows a
 * laid-out list holds.
 */
package com.dralabex.shihanbainian;

import static com.dralabex.shihanbainian.AppStartTest.clearLogIn;
import static com.dralabex.shihanbainian.AppStartTest.click;
import static com.dralabex.shihanbainian.AppStartTest.text;
import static com.dralabex.shihanbainian.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.modules.category.CategoryDetailActivity;
import com.dralabex.shihanbainian.modules.category.beans.CategoryFirstBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.AllBrandsActivity;
import com.dralabex.shihanbainian.modules.goods.LicenseActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.login.LoginActivity;
import com.dralabex.shihanbainian.modules.search.SearchGoodBean;
import com.dralabex.shihanbainian.modules.search.SearchHistoryActivity;
import com.dralabex.shihanbainian.modules.search.SearchResultActivity;
import com.dralabex.shihanbainian.modules.yujian.YuJianListActivity;
import com.dralabex.shihanbainian.utils.SPUtils;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Browsing against the stand-in: home, category, brands and shops, search, and their rules. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseTest {

    @BeforeClass
    public static void standIn() throws Exception {
        StandInProcess.ensureRunning();
    }

    @Before
    public void loggedOut() {
        clearLogIn();
        // Config.FROZEN is static too, so it is emptied to keep one test's value from reaching the
        // next.
        Config.FROZEN = "";
        SPUtils.getInstance().put("customer_id", "");  // MainActivity restores a kept log-in from here
    }

    /** Scrolls the list to its last row and lays it out, as a person's scroll does; the load-more row asks for a page. */
    static void scrollToEnd(RecyclerView list) {
        // scrollToPosition only records the target. The layout that follows binds the last row,
        // which is the load-more row while more pages may follow.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Launcher.layout(list);
    }

    /** Clicks row n of the list, scrolled into view as a person would. */
    static void clickRow(RecyclerView list, int n) {
        // A row must be laid out before findViewHolderForAdapterPosition returns its holder. A row
        // outside the laid-out range gives null, and the click then throws NullPointerException.
        list.scrollToPosition(n);
        Launcher.layout(list);
        list.findViewHolderForAdapterPosition(n).itemView.performClick();
        // Runs the work the click posted, such as a started activity or a fragment change, before
        // the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView listOf(View inside) {
        View v = inside;
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        return (RecyclerView) v;
    }

    @Test
    public void homePageFillsItsSectionsPagesAndOpensATile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sub-tabs are built from these values, so the tab count is only checked after both
        // are in Config.
        waitFor(() -> "视频".equals(Config.VIDEO_NAME) && "1".equals(Config.NEW_SHOW));  // the configured sub-tabs
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout subTabs = main.findViewById(R.id.firstpager_tab);
        // With this configuration there are five sub-tabs; the next test uses the last of them as
        // the category screen.
        assertEquals(5, subTabs.getTabCount());
        waitFor(() -> main.findViewById(R.id.gridLayout) != null);  // the list's header, once the page is there
        GridLayout grid = main.findViewById(R.id.gridLayout);
        // The grid's tiles come from a later reply than the one that creates the grid, so the four
        // tiles are waited for on their own.
        waitFor(() -> grid.getChildCount() == 4);
        // The collections list is found through the grid in its header. The adapter's first page
        // holds ten rows.
        BaseQuickAdapter<?, ?> collections = (BaseQuickAdapter<?, ?>) listOf(grid).getAdapter();
        waitFor(() -> collections.getData().size() == 10);
        assertEquals("龙井", text(main, R.id.tv_search));
        // four brands and the all-brands tile
        assertEquals(5, ((ViewPager) main.findViewById(R.id.brandViewPager)).getAdapter().getCount());
        assertEquals("限时秒杀·抢购中", text(main, R.id.tv_activity_state));
        assertEquals("¥199.00", text(main, R.id.tv_promotion_price));
        // The hour, minute and second texts are joined into one string. For example "01", "23" and
        // "45" give "012345", which passes, while "00", "00" and "00" fail.
        String left = text(main, R.id.tv_time_hour) + text(main, R.id.tv_time_minu) + text(main, R.id.tv_time_sec);
        assertTrue(left.matches("\\d+") && !left.matches("0+"));  // counting down

        // the next page of collections comes on scrolling
        scrollToEnd(listOf(grid));
        // The second page adds two rows, taking the data from ten to twelve.
        waitFor(() -> collections.getData().size() == 12);

        grid.getChildAt(0).performClick();
        Intent tile = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryDetailActivity.class.getName(), tile.getComponent().getClassName());
        assertEquals("1", tile.getExtras().getString("cid"));

        // the new goods' "all" opens the special-offer sub-tab (the header has scrolled away: reached through it)
        grid.getRootView().findViewById(R.id.rl_discount).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The selected sub-tab is read back by title, so the check holds whatever position 特惠 has.
        assertEquals("特惠", subTabs.getTabAt(subTabs.getSelectedTabPosition()).getText().toString());
        // the floating red-pack ad opens its product; logged out, the scan button asks for the log-in first
        click(main, R.id.iv_red_pack);
        assertEquals("101", shadowOf(main).getNextStartedActivity().getExtras().getString("id"));
        click(main, R.id.rl_scan_qr);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryShowsBrandsThenListsSortsAndFiltersByBrand() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "视频".equals(Config.VIDEO_NAME) && "1".equals(Config.NEW_SHOW));  // the configured tabs
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager tabsPager = main.findViewById(R.id.viewPager);
        tabsPager.setCurrentItem(tabsPager.getAdapter().getCount() - 1);  // 品类, the last sub-tab
        shadowOf(Looper.getMainLooper()).idle();
        AdapterView<?> teaBrands = main.findViewById(R.id.noScrollBrand);
        // The first category's tea brands load only after the category sub-tab shows; five are
        // expected.
        waitFor(() -> teaBrands.getAdapter() != null && teaBrands.getAdapter().getCount() == 5);
        // The lookups below search under the brands' parent, so the first-level list and the A-Z
        // brand list must both sit inside it.
        View category = (View) teaBrands.getParent();
        RecyclerView first = category.findViewById(R.id.recyclerView);
        clickRow(first, 0);  // 品牌馆: every brand A-Z
        AdapterView<?> all = category.findViewById(R.id.lv_brands);
        // More than five rows means the full brand list has replaced the five tea brands.
        waitFor(() -> all.getAdapter().getCount() > 5);
        assertEquals(View.VISIBLE, category.findViewById(R.id.fl_brands).getVisibility());

        clickRow(first, 1);  // back to 茶叶
        teaBrands.performItemClick(teaBrands.getChildAt(1), 1, 1);  // 龙坞
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started intent carries the chosen category as a serialized bean. Its sh_id is
        // checked, and the detail screen is then built from that same intent.
        assertEquals("1", ((CategoryFirstBean.DataBean) intent.getSerializableExtra("category")).getSh_id());
        CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
        TabLayout tabs = detail.findViewById(R.id.tl_tabs);
        waitFor(() -> tabs.getTabCount() == 6);  // 全部 and five tea brands
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));  // the brand's tab is selected a moment later
        // Position 2 comes after 全部 at position 0 and the first brand at 1, matching the brand
        // clicked at position 1 on the category page.
        assertEquals(2, tabs.getSelectedTabPosition());
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> goods.getData().size() == 4);

        click(detail, R.id.tv_price);  // highest price first
        // The wait holds until the resorted reply has replaced the list: still four rows, with the
        // first price above the last.
        waitFor(() -> goods.getData().size() == 4 && price(goods, 0) > price(goods, 3));

        click(detail, R.id.rl_arrow_right);
        // Robolectric records the newest popup window the app showed, here the brand chooser that
        // the arrow opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        AdapterView<?> brands = pop.getContentView().findViewById(R.id.gv);
        brands.performItemClick(brands.getChildAt(3), 3, 3);  // 径山
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!pop.isShowing());
        // The size alone can't tell the new list from the old one, which also had four rows. The
        // sleep and idle below let a late reply land before the ids are read.
        waitFor(() -> goods.getData().size() >= 4);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        Set<String> shown = new HashSet<>();
        for (Object p : goods.getData()) shown.add(((SearchGoodBean.DataBean.ShProductsBean) p).getSh_id());
        assertEquals(Set.of("110", "111", "118", "123"), shown);  // 径山's four teas
        // Grid position 3 in the popup leads to tab 3, so the popup's grid and the tabs are
        // indexed alike.
        assertEquals(3, tabs.getSelectedTabPosition());
    }

    static double price(BaseQuickAdapter<?, ?> goods, int i) {
        // Prices arrive as strings and are parsed here. A row whose price is not a number throws
        // NumberFormatException.
        return Double.parseDouble(((SearchGoodBean.DataBean.ShProductsBean) goods.getData().get(i)).getSh_show_price());
    }

    @Test
    public void brandsOpenTheShopWhichCollectsAndShowsItsLicence() throws Exception {
        // the home page's all-brands tile: every brand A-Z, each opening its shop
        AllBrandsActivity az = Robolectric.buildActivity(AllBrandsActivity.class).setup().get();
        AdapterView<?> all = az.findViewById(R.id.lv_brands);
        // More than ten rows means the full A-Z list has loaded. The first row's start is then
        // only checked, not opened.
        waitFor(() -> all.getAdapter().getCount() > 10);
        all.performItemClick(all.getChildAt(0), 0, 0);
        assertEquals(ShopActivity.class.getName(), shadowOf(az).getNextStartedActivity().getComponent().getClassName());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YuJianListActivity.class).putExtra("province_id", "330000");
        YuJianListActivity province = Robolectric.buildActivity(YuJianListActivity.class, intent).setup().get();
        RecyclerView brands = province.findViewById(R.id.recyclerView);
        // Nine brands make the first page of this province's list. The list's header sits at
        // adapter position 0, so brands start at 1.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) brands.getAdapter()).getData().size() == 9);
        assertEquals("浙江省", text(province, R.id.tv_title));
        clickRow(brands, 1);  // the first brand, under the header
        Intent shopIntent = shadowOf(province).getNextStartedActivity();
        // The same intent, with brand id 11, opens the shop below after the log-in.
        assertEquals("11", shopIntent.getExtras().getString("brand_id"));

        // Collecting needs an account, so the log-in comes only after the logged-out steps above.
        AccountTest.logIn("13800000010");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shopIntent).setup().get();
        waitFor(() -> "西湖茶庄".equals(text(shop, R.id.tv_shop_name)));
        TextView collect = shop.findViewById(R.id.tv_collect);
        if ("已收藏".contentEquals(collect.getText())) click(shop, R.id.ll_collect);  // left collected by an earlier run
        // Waiting for 收藏 fixes the starting state whatever the shop held before, so the next click
        // collects rather than uncollects.
        waitFor(() -> "收藏".contentEquals(collect.getText()));
        click(shop, R.id.ll_collect);
        waitFor(() -> "已收藏".contentEquals(collect.getText()));
        // the shop keeps it: opened again, it shows as collected
        ShopActivity again = Robolectric.buildActivity(ShopActivity.class, shopIntent).setup().get();
        waitFor(() -> "已收藏".equals(text(again, R.id.tv_collect)));

        // The licence is opened from the first shop activity, which is still alive beside the
        // second.
        click(shop, R.id.ll_shop_info);
        Intent licence = shadowOf(shop).getNextStartedActivity();
        assertEquals(LicenseActivity.class.getName(), licence.getComponent().getClassName());
        // The licence screen gets the image URLs as a serializable list extra; this shop has one.
        assertEquals(List.of("https://api.mall.example/img/license1.png"), licence.getSerializableExtra("images"));
    }

    @Test
    public void searchKeepsHistoryShowsHotWordsGoodsAndShops() throws Exception {
        // Emptying the kept history makes the JSON checked below start from nothing.
        SPUtils.getInstance().put("search_history", "");
        SearchHistoryActivity history = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        ViewGroup hot = history.findViewById(R.id.flow_hot);
        // The hot words come from a reply and appear as children of the flow layout; five are
        // expected.
        waitFor(() -> hot.getChildCount() == 5);
        EditText box = history.findViewById(R.id.et_search_text);
        box.requestFocus();
        shadowOf(history).setCurrentFocus(box);  // Robolectric keeps the activity's focus apart from the window's
        box.setText("茶");
        // The search action starts the result screen with the keyword and adds it to the history.
        // The history is kept in SPUtils as a JSON array, one entry after this search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent result = shadowOf(history).getNextStartedActivity();
        assertEquals("茶", result.getExtras().getString("keyword"));
        assertEquals("[\"茶\"]", SPUtils.getInstance().getString("search_history"));

        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class, result).setup().get();
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.recycler_good)).getAdapter();
        // The first page of goods for 茶 holds twenty; scrolling to the end must load more.
        waitFor(() -> goods.getData().size() == 20);
        scrollToEnd(search.findViewById(R.id.recycler_good));
        waitFor(() -> goods.getData().size() > 20);
        // The shop list's view only exists after switching, so the wait first checks that it is
        // there and then that it holds three shops.
        click(search, R.id.tv_shop);
        waitFor(() -> search.findViewById(R.id.recyclerView) != null
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter()).getData().size() == 3);

        // The history screen is still alive behind the results, so its clear button is clicked
        // directly. Clearing empties the stored string and hides the history section.
        click(history, R.id.rl_clear_history);
        assertEquals("", SPUtils.getInstance().getString("search_history"));
        assertEquals(View.GONE, history.findViewById(R.id.search_history).getVisibility());
    }

    @Test
    public void emptyResultEndOfPagingAndLoggedOutCollect() throws Exception {
        // a keyword that matches nothing: the app's failure toast and its empty view
        Intent none = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("keyword", "无此物");
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class, none).setup().get();
        // A keyword with no match ends in the failure toast, and the goods adapter's empty view
        // shows as well.
        waitFor(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
        View empty = ((BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.recycler_good)).getAdapter()).getEmptyView();
        assertEquals(View.VISIBLE, empty.getVisibility());

        // paging ends: nine brands of the province, then the other three, then the end footer and no load-more row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YuJianListActivity.class).putExtra("province_id", "330000");
        YuJianListActivity province = Robolectric.buildActivity(YuJianListActivity.class, intent).setup().get();
        RecyclerView list = province.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> brands = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> brands.getData().size() == 9);
        // The first scroll loads the last three brands. The second finds no further page, so no
        // new rows arrive.
        scrollToEnd(list);
        waitFor(() -> brands.getData().size() == 12);
        scrollToEnd(list);
        // One header row, twelve brands and one end footer, with no load-more row left.
        assertEquals(1 + 12 + 1, brands.getItemCount());

        // logged out, collecting a shop opens the log-in
        Intent shopIntent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("seller_id", "2");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shopIntent).setup().get();
        waitFor(() -> "金陵老铺".equals(text(shop, R.id.tv_shop_name)));
        // With the log-in cleared before the test, the collect click starts the log-in screen.
        click(shop, R.id.ll_collect);
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }
}
