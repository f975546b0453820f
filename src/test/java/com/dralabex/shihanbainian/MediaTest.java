package com.dralabex.shihanbainian;

import static com.dralabex.shihanbainian.AppStartTest.clearLogIn;
import static com.dralabex.shihanbainian.AppStartTest.idle;
import static com.dralabex.shihanbainian.AppStartTest.next;
import static com.dralabex.shihanbainian.AppStartTest.open;
import static com.dralabex.shihanbainian.AppStartTest.started;
import static com.dralabex.shihanbainian.AppStartTest.toast;
import static com.dralabex.shihanbainian.AppStartTest.waitFor;
import static com.dralabex.shihanbainian.BrowseTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import cn.sharesdk.framework.Platform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.modules.firstpager.FirstPageFragment;
import com.dralabex.shihanbainian.utils.SPUtils;
import com.dralabex.shihanbainian.modules.firstpager.fragments.VideoDetailActivity;
import com.dralabex.shihanbainian.modules.firstpager.fragments.VideoFragment;
import com.dralabex.shihanbainian.modules.gift.GiftFragment;
import com.dralabex.shihanbainian.modules.gift.GiftSenceActivity;
import com.dralabex.shihanbainian.modules.gift.GiftStrategyActivity;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.login.LoginActivity;
import com.dralabex.shihanbainian.modules.personal.PersonalFragment;
import com.dralabex.shihanbainian.modules.topics.ArtisanActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.net.URLEncoder;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Gift, videos, topics and web pages, customer service, share, as the media tests' own customer. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    @BeforeClass
    public static void standIn() throws Exception {
        StandInProcess.ensureRunning();
    }

    /**
     * Undoes what an earlier test left in static state, since Robolectric keeps static fields
     * between tests of one class.
     */
    @Before
    public void loggedOut() {
        clearLogIn();
        // Cleared so the customer-service test's wait for a non-null customer only passes once
        // this test's own log-in has filled it in again.
        Config.CUSTOMER = null;
        Config.FROZEN = "";
        // With no partner, the share dialog hides its commission note, which the share test
        // checks.
        Config.IS_PARTNER = "0";
        SPUtils.getInstance().remove("cookie");  // a new session: another test class's log-in stays on its own
        Config.VIDEO_SHOW = "1";
        Config.NEW_SHOW = "1";  // as the stand-in configures it, so the home page keeps its tabs
        // Drops earlier toasts, so the toast checks see only what this test caused.
        ShadowToast.reset();
        // a test that stopped between a click and its idle leaves ButterKnife's debouncing shut
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    static void logIn() throws Exception {
        AccountTest.logIn("13800000011");
        // The log-in's own toasts are dropped, so the next toast check sees only what comes after
        // it.
        ShadowToast.reset();
    }

    /** The home page's sub-tab showing the given page, selected through its tab strip. */
    static <T extends Fragment> T homeTab(MainActivity main, Class<T> page) {
        // The home page is found by its fragment tag, and its sub-pages are child fragments of it.
        FirstPageFragment home = (FirstPageFragment) main.getSupportFragmentManager().findFragmentByTag(FirstPageFragment.TAG);
        TabLayout tabs = home.getView().findViewById(R.id.firstpager_tab);
        // Tabs are selected in order from the first, and each selection is idled before the check.
        // For example, a page on tab 2 is found after tabs 0, 1 and 2 have been selected.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            idle();
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                // Several pages of one class may exist at once, so only the one marked visible to
                // the user and with its view built counts.
                if (page.isInstance(f) && f.getUserVisibleHint() && f.getView() != null) return page.cast(f);
            }
        }
        // Reached only when no tab showed the page.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /**
     * The list's adapter must be a BaseQuickAdapter, and the wait holds until it holds exactly n
     * items. A list already past n does not match.
     */
    static BaseQuickAdapter<?, ?> rows(RecyclerView rv, int n) throws Exception {
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The adapter is returned so callers can read the loaded items.
        waitFor(() -> a.getData().size() == n);
        return a;
    }

    /** Shows the end of the list, which asks for the next page. */
    static void scrollToEnd(RecyclerView rv) {
        // Scrolling alone only records the position; the measure and layout that follow make the
        // list bind the last row.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // The fixed 720 by 1280 size is used so that the list has room to lay out rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        // Idling lets the load-more request's main-thread posts run, so a list of 20 can grow to
        // 22.
        idle();
    }

    static void clickItem(AdapterView<?> grid, int position) {
        // The row view is built fresh from the adapter with no view to reuse, and the position
        // also serves as the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle();
    }

    /**
     * Fails unless the most recent pop-up window is still showing.
     */
    static View popup() {
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pw.isShowing());
        // Returns the content view rather than its root, so findViewById searches only the
        // pop-up's own layout.
        return pw.getContentView();
    }

    /** Waits for the video's detail and first comment page. */
    static void loaded(VideoDetailActivity detail) throws Exception {
        // Both the video's detail and its comment list arrive by separate requests, so both
        // private fields must be set.
        waitFor(() -> ReflectionHelpers.getField(detail, "dataBean") != null && ReflectionHelpers.getField(detail, "commentList") != null);
    }

    /** What the last share handed the ShareSDK stand-in. */
    static Map<String, Object> lastShare() {
        return ReflectionHelpers.getField(ReflectionHelpers.getStaticField(Platform.class, "lastShare"), "params");
    }

    @Test
    public void giftTabOpensScenesWithCategoriesAndPricesAndStrategies() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View gift = homeTab(main, GiftFragment.class).getView();
        // The hot flow fills only once the gift page's data has loaded, so its four children mark
        // that the page is ready.
        waitFor(() -> ((ViewGroup) gift.findViewById(R.id.flow_hot)).getChildCount() == 4);
        // four of the 22 strategies, and both themes
        assertEquals(4, ((ViewGroup) gift.findViewById(R.id.ll_strategy_container)).getChildCount());
        assertEquals(2, ((ViewGroup) gift.findViewById(R.id.ll_strategy_con)).getChildCount());

        gift.findViewById(R.id.iv_1).performClick();
        GiftSenceActivity scene = next(main, GiftSenceActivity.class);
        RecyclerView list = scene.findViewById(R.id.recyclerView);
        // Scene 1 lists five goods before any filter.
        rows(list, 5);
        View pinned = ReflectionHelpers.getField(scene, "llPriceIntervel");
        ((EditText) pinned.findViewById(R.id.et_start)).setText("100");
        ((EditText) pinned.findViewById(R.id.et_end)).setText("300");
        pinned.findViewById(R.id.tv_confirm).performClick();
        // The price range of 100 to 300 leaves two of the five.
        rows(list, 2);
        Object head = ReflectionHelpers.getField(scene, "holder");
        TabLayout categories = ReflectionHelpers.getField(head, "tlTabs");
        assertEquals(5, categories.getTabCount());  // "全部" and the set's four
        // Tab 3 narrows the list to one item.
        categories.getTabAt(3).select();
        rows(list, 1);
        ((View) ReflectionHelpers.getField(head, "rlArrowRight")).performClick();
        // The arrow opens a pop-up grid of the same categories, and grid item 4 selects tab 4 in
        // the strip.
        clickItem(popup().findViewById(R.id.noScrollGrid), 4);
        assertTrue(categories.getTabAt(4).isSelected());
        rows(list, 1);

        gift.findViewById(R.id.ll_strategy).performClick();
        GiftStrategyActivity strategies = next(main, GiftStrategyActivity.class);
        RecyclerView guides = strategies.findViewById(R.id.recyclerView);
        // The first page of strategies holds 20, and scrolling to the end brings the last 2.
        rows(guides, 20);
        scrollToEnd(guides);
        rows(guides, 22);
        AppStartTest.click(strategies, R.id.rl_scence);
        // The scene and target pop-ups each take a choice, and only the confirm button applies
        // both.
        clickItem(popup().findViewById(R.id.noScrollGrid), 1);  // the scene "送长辈"
        AppStartTest.click(strategies, R.id.rl_select);
        clickItem(popup().findViewById(R.id.targetScrollGrid), 0);  // its target "茶叶"
        popup().findViewById(R.id.tv_confirm).performClick();
        // The scene and target together leave six strategies.
        rows(guides, 6);
    }

    @Test
    public void videoTabOpensDetailWithPagedCommentsCollectAndNewComment() throws Exception {
        // Logged in, so that collecting and commenting succeed.
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView videos = homeTab(main, VideoFragment.class).getView().findViewById(R.id.recyclerView);
        // Videos come in a page of 20, then 2 more on scrolling to the end.
        rows(videos, 20);
        scrollToEnd(videos);
        rows(videos, 22);
        clickRow(videos, 0);
        VideoDetailActivity detail = next(main, VideoDetailActivity.class);
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        loaded(detail);
        // The first comment page holds 20, and the end of the list brings 3 more, 23 in all.
        rows(comments, 20);
        View head = ReflectionHelpers.getField(detail, "headView");
        assertEquals("一杯龙井的诞生", ((TextView) head.findViewById(R.id.tv_video_name)).getText().toString());
        assertEquals(2, ((RecyclerView) head.findViewById(R.id.recommendRecycler)).getAdapter().getItemCount());
        scrollToEnd(comments);
        rows(comments, 23);

        // Collecting is accepted because the test is logged in.
        AppStartTest.click(detail, R.id.rl_collect);
        toast("已添加收藏");
        AppStartTest.click(detail, R.id.tv_input);
        ((EditText) detail.findViewById(R.id.et_comment)).setText("茶园真美");
        AppStartTest.click(detail, R.id.tv_submit);
        toast("评论已提交");
        // A submitted comment reloads the first page, with the new comment at its head under the
        // logged-in user's nickname.
        BaseQuickAdapter<?, ?> again = rows(comments, 20);
        assertEquals("茶园真美", ReflectionHelpers.getField(again.getData().get(0), "sh_detail"));
        assertEquals("看片测试", ReflectionHelpers.getField(again.getData().get(0), "sh_nick_name"));
    }

    @Test
    public void qualityLifeAndCraftTopicsAndTheirWebPages() throws Exception {
        QualifyActivity topics = open(QualifyActivity.class, new Intent(RuntimeEnvironment.getApplication(), QualifyActivity.class));
        RecyclerView list = topics.findViewById(R.id.rv_list);
        rows(list, 20);
        scrollToEnd(list);
        rows(list, 22);
        clickRow(list, 0);
        Intent page = started(topics, QualifyDetailActivity.class);
        // The topic row hands its page URL to the detail screen as an extra.
        assertEquals("https://api.mall.example/page/quality401.html", page.getStringExtra("url"));
        QualifyDetailActivity web = open(QualifyDetailActivity.class, page);
        WebView view = web.findViewById(R.id.webView);
        // The web screen loads the URL with isAndroid=1 added.
        assertEquals("https://api.mall.example/page/quality401.html?isAndroid=1", shadowOf(view).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.rl_share).getVisibility());  // no share picture, no share
        // Logged out, the page's bridge reports "0" for the log-in state.
        assertEquals("0", ((QualifyDetailActivity.JsToJava) shadowOf(view).getJavascriptInterface("myObj")).shbnAppIsLogin());
        // json_info links open the product, the shop and customer service
        String link = "https://api.mall.example/page/quality401.html?json_info=";
        // A json_info link carries URL-encoded JSON whose target picks the screen to start, and
        // target_id becomes that screen's extra.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link + URLEncoder.encode("{\"target\":\"product\",\"target_id\":\"101\"}", "UTF-8"));
        assertEquals("101", started(web, GoodsDetailActivity.class).getStringExtra("id"));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link + URLEncoder.encode("{\"target\":\"store\",\"target_id\":\"2\"}", "UTF-8"));
        assertEquals("2", started(web, ShopActivity.class).getStringExtra("seller_id"));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link + URLEncoder.encode("{\"target\":\"concat\"}", "UTF-8"));
        assertEquals("示例商城", ReflectionHelpers.getStaticField(Unicorn.class, "title"));
        // a link to another site opens in the browser, not in this page with its bridge
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://other.example/a.html"));
        assertEquals("https://other.example/a.html", shadowOf(web).getNextStartedActivity().getDataString());

        ArtisanActivity craft = open(ArtisanActivity.class, new Intent(RuntimeEnvironment.getApplication(), ArtisanActivity.class));
        // The craft topics list holds four rows.
        rows(craft.findViewById(R.id.rv_list), 4);
    }

    @Test
    public void customerServiceGetsTheCustomerTheSourceAndTheTitle() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStartTest.click(main, R.id.rbt_person);
        // Opening the personal tab fetches the customer, and the customer-service choice below
        // needs it.
        waitFor(() -> Config.CUSTOMER != null);
        PersonalFragment me = (PersonalFragment) main.getSupportFragmentManager().findFragmentByTag(PersonalFragment.TAG);
        me.getView().findViewById(R.id.rl_kefu).performClick();
        idle();
        // The service button shows a dialog offering online help or a phone call.
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.ll_online).performClick();
        assertEquals("个人中心", ReflectionHelpers.getStaticField(Unicorn.class, "title"));
        ConsultSource source = ReflectionHelpers.getStaticField(Unicorn.class, "source");
        assertEquals("www.shop.example", source.uri);
        assertEquals("个人中心", source.title);
        YSFUserInfo user = ReflectionHelpers.getStaticField(Unicorn.class, "userInfo");
        assertEquals("1011", user.userId);
        // The user data is a JSON array of name, phone and avatar entries, built from the fetched
        // customer.
        assertEquals("[{\"key\":\"real_name\", \"value\":\"看片测试\"},{\"key\":\"mobile_phone\", \"value\":\"13800000011\"},"
                + "{\"key\":\"avatar\", \"value\": \"https://api.mall.example/img/u1011.png\"}]", user.data);

        // the phone choice calls the service number
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The call permission is granted first, so the phone choice starts ACTION_CALL with the
        // service number.
        me.getView().findViewById(R.id.rl_kefu).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_phone).performClick();
        idle();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        // The home page's own service button passes its own title.
        AppStartTest.click(main, R.id.rbt_recommend);
        main.findViewById(R.id.rl_kefu).performClick();
        assertEquals("首页", ReflectionHelpers.getStaticField(Unicorn.class, "title"));
    }

    @Test
    public void shareHandsTheSdkTheLinkAndPictureAndReportsItCancelled() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", "202");
        VideoDetailActivity detail = open(VideoDetailActivity.class, intent);
        // Video 202 has two comments.
        rows(detail.findViewById(R.id.recyclerView), 2);
        waitFor(() -> ReflectionHelpers.getField(detail, "dataBean") != null);  // the video's details have come too
        AppStartTest.click(detail, R.id.tv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, share.findViewById(R.id.ll_earn).getVisibility());  // no partner: no commission note
        share.findViewById(R.id.tv_wechat).performClick();
        toast("分享已取消");
        Map<String, Object> sent = lastShare();
        assertEquals("Wechat", sent.get("platform"));
        assertEquals("https://api.mall.example/page/video202.html", sent.get("url"));
        assertEquals("https://api.mall.example/img/v202.png", sent.get("imageUrl"));
        assertEquals("云锦织机上的四百年", sent.get("title"));

        // the flash-sale page from the home page shares its link; then the page asks through its bridge
        QualifyDetailActivity web = open(QualifyDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), QualifyDetailActivity.class)
                .putExtra("url", "https://api.mall.example/page/seconds.html").putExtra("share_image", "https://api.mall.example/img/seconds.png")
                .putExtra("type", QualifyDetailActivity.SECOND_ACTIVITY).putExtra("title", "限时抢购").putExtra("desc", "老字号好物限时特价"));
        // This screen shares from the extras it was started with: its URL and its share_image
        // picture.
        AppStartTest.click(web, R.id.rl_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pyq).performClick();
        toast("取消分享");
        assertEquals("WechatMoments", lastShare().get("platform"));
        assertEquals("https://api.mall.example/page/seconds.html", lastShare().get("url"));
        assertEquals("https://api.mall.example/img/seconds.png", lastShare().get("imageUrl"));
        // Both share paths show the same cancel toast, so clearing the toasts keeps the next check
        // from passing on the old one.
        ShadowToast.reset();
        WebView view = web.findViewById(R.id.webView);
        // the page's bridge calls in on a thread of its own
        Thread bridge = new Thread(() -> ((QualifyDetailActivity.JsToJava) shadowOf(view).getJavascriptInterface("myObj")).appShareBox("春节送礼指南", "体面又实用",
                "https://api.mall.example/img/strategy1.png", "https://api.mall.example/page/strategy1.html", "1"));
        // The bridge call runs on a thread other than the main one. Joining and then idling lets
        // whatever it posts to the main thread run before the dialog is checked.
        bridge.start();
        bridge.join();
        idle();
        // Unlike the video's share, the dialog shown by the bridge's share call shows the
        // commission note.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_earn).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_webo).performClick();
        toast("取消分享");
        assertEquals("SinaWeibo", lastShare().get("platform"));
        // For Weibo, the title, description and link are joined with spaces into the text.
        assertEquals("春节送礼指南 体面又实用 https://api.mall.example/page/strategy1.html", lastShare().get("text"));
        assertEquals("https://api.mall.example/img/strategy1.png", lastShare().get("imageUrl"));
    }

    @Test
    public void videoRulesVoteOncePerDayLoginForCollectRefusedCommentAndUnknownVideo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", "203");
        VideoDetailActivity detail = open(VideoDetailActivity.class, intent);
        loaded(detail);
        // Logged out, collecting starts the log-in screen instead.
        AppStartTest.click(detail, R.id.rl_collect);  // logged out: log in first
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        AppStartTest.click(detail, R.id.tv_submit);
        // An empty comment is refused before any request is made.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("不登录也想评论");
        AppStartTest.click(detail, R.id.tv_submit);
        // A logged-out comment is sent but fails.
        toast("评论失败");

        logIn();
        VideoDetailActivity again = open(VideoDetailActivity.class, intent);
        loaded(again);
        // The first vote of the day succeeds and a second is refused. The presenter is called
        // directly.
        again.mPresenter.postVoteAddOne("203");
        toast("投票成功");
        again.mPresenter.postVoteAddOne("203");
        toast("今天已经投过票了，明天再来吧");

        VideoDetailActivity gone = open(VideoDetailActivity.class, intent.putExtra("id", "999"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("视频不存在或已下架", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming the not-found dialog finishes the screen.
        assertTrue(gone.isFinishing());
    }

    @Test
    public void giftSceneShowsNoGoodsWhenNothingMatchesThePrice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftSenceActivity.class).putExtra("set_id", "2");
        GiftSenceActivity scene = open(GiftSenceActivity.class, intent);
        RecyclerView list = scene.findViewById(R.id.recyclerView);
        // Gift set 2 lists three goods before any filter.
        rows(list, 3);
        View pinned = ReflectionHelpers.getField(scene, "llPriceIntervel");
        ((EditText) pinned.findViewById(R.id.et_start)).setText("2000");
        ((EditText) pinned.findViewById(R.id.et_end)).setText("3000");
        pinned.findViewById(R.id.tv_confirm).performClick();
        // No goods between 2000 and 3000, so the tip shows and the adapter empties.
        waitFor(() -> "暂无商品!".equals(((TextView) ReflectionHelpers.getField(scene, "tvTip")).getText().toString()));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
