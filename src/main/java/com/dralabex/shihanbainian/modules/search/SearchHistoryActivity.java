/*
 * Search entry screen that combines server hot keywords with a locally stored search history, and
 * starts a search from the text box, the hint or a tapped tag. The history is kept as a JSON
 * string array in SPUtils under "search_history", oldest first. It is read into historyQueue by
 * showSearchHistory and written back whenever search records a keyword. Searching from the box
 * opens SearchResultActivity for a result, and result code 103 puts the changed keyword back into
 * the box.
 */
package com.dralabex.shihanbainian.modules.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.MessageCallBack;
import com.dralabex.shihanbainian.httpservice.ApiService;
import com.dralabex.shihanbainian.utils.SPUtils;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.FlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SearchHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.et_search_text)
    EditText etSearchText;
    @BindView(R.id.rl_search_main)
    RelativeLayout rlSearchMain;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_clear_history)
    RelativeLayout rlClearHistory;

    @BindView(R.id.flow_hot)
    FlowLayout flowHot;
    @BindView(R.id.flow_history)
    FlowLayout flowHistory;

    /**
     * Never read in the code shown; the box hint comes from the hot-search response instead.
     */
    private String[] defaultHints = {"丝绸", "扇子", "茶叶", "糕点"};

    private Gson gson;
    /**
     * In-memory copy of the stored history, oldest first. When nothing is stored it stays null or
     * keeps its previous value, which is why clearing sets it to null explicitly.
     */
    private List<String> historyQueue;
    private ApiService apiService;
    private String history;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        gson = new Gson();
        apiService = new ApiService();

        Random random = new Random();
        getHotSearchList();

        showSearchHistory();
        // Shows the soft keyboard on the search box 200 ms after creation, after hot keywords and
        // history have been requested and drawn.
        etSearchText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(etSearchText);
            }
        }, 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reloads history on return from the result screen, because that search has just been written
     * to storage.
     */
    @Override
    protected void onRestart() {
        showSearchHistory();
        super.onRestart();
    }

    /**
     * Tags are added in reverse so the most recent search appears first; removeAllViews keeps a
     * reload from duplicating them.
     */
    private void showSearchHistory() {
        history = SPUtils.getInstance().getString("search_history");
        if (TextUtils.isEmpty(history)) {
            searchHistory.setVisibility(View.GONE);
        } else {
            historyQueue = gson.fromJson(history, new TypeToken<ArrayList<String>>() {
            }.getType());

            flowHistory.removeAllViews();
            for (int ii = historyQueue.size() - 1; ii >= 0; ii--) {
                final String keyword = historyQueue.get(ii);
                TextView tag = (TextView) View.inflate(this, R.layout.tag_search, null);
                tag.setText(keyword);
                tag.setOnClickListener((view) -> {
                    startActivitry(SearchResultActivity.class, new String[][]{{"keyword", keyword}});
                });
                ViewGroup.MarginLayoutParams layoutParamst = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamst.setMargins(ScreenUtils.dp2px(3), ScreenUtils.dp2px(6), ScreenUtils.dp2px(3), ScreenUtils.dp2px(6));
                flowHistory.addView(tag, layoutParamst);
            }
            flowHistory.specifyLines(3);
        }
    }

    @OnClick(R.id.tv_cancle)
    void back() {
        finish();
    }

    /**
     * Only the keyboard's search action is handled and consumed; other actions return false so
     * default handling continues. An empty box falls back to the hint, which holds the server's
     * suggested keyword, and a toast is shown only when there is no hint either.
     */
    @OnEditorAction(R.id.et_search_text)
    boolean onEditSearch(TextView view, int actionID, KeyEvent event) {
        if (actionID == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = view.getText().toString().trim();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            if (TextUtils.isEmpty(keyword)) {
                if (TextUtils.isEmpty(view.getHint())) {
                    showToast("搜索内容不能为空");
                } else {
                    search(view.getHint().toString());
                }
            } else {
                search(keyword);
            }
            return true;
        } else
            return false;
    }

    @OnClick({R.id.rl_clear_history, R.id.tv_cancle})
    void onClick(View view) {
        switch (view.getId()) {
            // An empty string counts as no history in showSearchHistory. historyQueue is nulled
            // first because that method leaves it unchanged when nothing is stored, and search
            // will then start a new list.
            case R.id.rl_clear_history:
                SPUtils.getInstance().put("search_history", "");
                historyQueue = null;
                showSearchHistory();
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        hideSoftInput(etSearchText);
        super.onPause();
    }

    /**
     * Moves a repeated keyword to the end so it becomes the newest. For example, [a, b, c]
     * searched with "a" becomes [b, c, a] and is displayed a, c, b. The list is saved before the
     * result screen opens.
     */
    private void search(String keyword) {
        if (historyQueue == null) {
            historyQueue = new ArrayList<>();
            historyQueue.add(keyword);
            SPUtils.getInstance().put("search_history", gson.toJson(historyQueue));
        } else {
            if (historyQueue.contains(keyword)) {
                historyQueue.remove(keyword);
                historyQueue.add(keyword);
                SPUtils.getInstance().put("search_history", gson.toJson(historyQueue));
            } else {
                historyQueue.add(keyword);
                SPUtils.getInstance().put("search_history", gson.toJson(historyQueue));
            }
        }
        startActivitryForResult(SearchResultActivity.class, new String[][]{{"keyword", keyword}});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result code sent back when the search text was changed on the result screen
        if (resultCode == 103) {
            etSearchText.setText(data.getCharSequenceExtra("keyword"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * onRestart runs before onStart, so this visibility check sees the history list reloaded
     * there.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (historyQueue == null || historyQueue.isEmpty())
            searchHistory.setVisibility(View.GONE);
        else {
            searchHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the box hint to the server's suggested keyword and adds one tag per hot keyword;
     * keywords flagged with sh_is_hot == 1 get the red background and text. On error or failure
     * the hot area is left empty.
     */
    private void getHotSearchList() {
        apiService.getHotSearchList(new MessageCallBack<HotSearchBean.DataBean>() {
            @Override
            public void onSuccess(@NonNull HotSearchBean.DataBean dataBean) {
                etSearchText.setHint(dataBean.getSh_search_keyword());
                for (HotSearchBean.DataBean.ShHotKeywordBean hotKeyword : dataBean.getSh_hot_keyword()) {
                    TextView tag = (TextView) View.inflate(SearchHistoryActivity.this, R.layout.tag_search, null);
                    tag.setText(hotKeyword.getSh_keyword());
                    tag.setOnClickListener((view) -> {
                        startActivitry(SearchResultActivity.class, new String[][]{{"keyword", hotKeyword.getSh_keyword()}});
                    });
                    ViewGroup.MarginLayoutParams layoutParamst = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParamst.setMargins(ScreenUtils.dp2px(3), ScreenUtils.dp2px(6), ScreenUtils.dp2px(3), ScreenUtils.dp2px(6));
                    flowHot.addView(tag, layoutParamst);
                    if (1 == hotKeyword.getSh_is_hot()) {
                        tag.setBackgroundResource(R.drawable.bg_tag_red);
                        tag.setTextColor(0xffcc363c);
                    }
                }

                flowHot.specifyLines(3);
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFail() {

            }
        });
    }
}
