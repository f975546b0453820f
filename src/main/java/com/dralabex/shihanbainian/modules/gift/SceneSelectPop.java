/*
 * A full-screen popup with two modes over one layout: a single-choice scene grid, and a
 * multi-choice target grid with reset and confirm buttons. Tapping a scene makes it the only
 * checked scene, loads its sh_set_map list into the target grid, closes the popup and passes the
 * scene to the listener. When the popup is in target mode, taps toggle entries in that list, and
 * confirm hands the checked entries to the listener. The mode comes from the constructor's state
 * or from showScene/showTarget. Scene taps are reported, and confirm does anything, only after
 * setOnConfirmListener has been called.
 */
package com.dralabex.shihanbainian.modules.gift;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.gift.adapter.SceneGridAdapter;
import com.dralabex.shihanbainian.modules.gift.adapter.TargetGridAdapter;
import com.dralabex.shihanbainian.modules.gift.bean.StrategyBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.NonScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class SceneSelectPop extends PopupWindow {
    NonScrollGridView noScrollGrid;
    NonScrollGridView targetScrollGrid;
    LinearLayout ll_opera,ll_bg;
    TextView tv_reset;
    TextView tv_confirm,tv_title;

    /**
     * These mode keys are compared with the constructor's state and returned by getState. Any
     * other state value leaves the visibility the layout defines.
     */
    public static String SCENE="scene";
    public static String TARGET="target";
    private String state;
    SceneGridAdapter sceneGridAdapter;
    TargetGridAdapter targetGridAdapter;
    /**
     * Target entries of the scene last tapped in this popup; null until then. Target taps, reset
     * and confirm all read and write check flags on these same beans.
     */
    List<StrategyBean.DataBean.ShSetDataBean.ShSetMapBean> setMapBeanList;
    /**
     * Rebuilt on each confirm and holds only the entries checked at that moment.
     */
    List<StrategyBean.DataBean.ShSetDataBean.ShSetMapBean> setIds;
    private OnConfirmListener onConfirmListener;

    public SceneSelectPop(Context context, List<StrategyBean.DataBean.ShSetDataBean> datas, String state) {
        super(context);
        View inflate = View.inflate(context, R.layout.scene_pop, null);
        setContentView(inflate);
        this.state = state;
        noScrollGrid = (NonScrollGridView) inflate.findViewById(R.id.noScrollGrid);
        targetScrollGrid = (NonScrollGridView) inflate.findViewById(R.id.targetScrollGrid);
        ll_opera=(LinearLayout)inflate.findViewById(R.id.ll_opera);
        tv_reset=(TextView)inflate.findViewById(R.id.tv_reset);
        tv_confirm=(TextView)inflate.findViewById(R.id.tv_confirm);
        tv_title=(TextView)inflate.findViewById(R.id.tv_title);
        ll_bg=(LinearLayout)inflate.findViewById(R.id.ll_bg);
        sceneGridAdapter = new SceneGridAdapter(context);
        targetGridAdapter=new TargetGridAdapter(context);
        targetScrollGrid.setAdapter(targetGridAdapter);
        noScrollGrid.setAdapter(sceneGridAdapter);
        sceneGridAdapter.setList(datas);
        noScrollGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The checked flags are written into the caller's beans, so after the popup closes
                // the selected scene can still be read from datas.
                setMapBeanList = datas.get(i).getSh_set_map();
                targetGridAdapter.setList(setMapBeanList);
                for (StrategyBean.DataBean.ShSetDataBean bean : datas) {
                    bean.setChecked(false);
                }
                datas.get(i).setChecked(true);
                sceneGridAdapter.notifyDataSetChanged();
                // The popup is dismissed before the listener is told about the scene.
                dismiss();
                if (onConfirmListener!=null){
                    onConfirmListener.onSceneClick(datas.get(i));
                }
            }
        });

        targetScrollGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each tap flips one entry's flag, so any number of targets can be checked, unlike
                // the single scene.
                if (setMapBeanList.get(i).isCheck()){
                    setMapBeanList.get(i).setCheck(false);
                }else {
                    setMapBeanList.get(i).setCheck(true);
                }
                targetGridAdapter.notifyDataSetChanged();
            }
        });
        tv_reset.setOnClickListener(view -> {
            // The null check covers reset pressed before any scene was tapped. The adapter is
            // refreshed in either case.
            if (setMapBeanList!=null){
                for (StrategyBean.DataBean.ShSetDataBean.ShSetMapBean datum : setMapBeanList) {
                    datum.setCheck(false);
                }
            }
            targetGridAdapter.notifyDataSetChanged();
        });

        tv_confirm.setOnClickListener(view -> {
            // With no listener, confirm does nothing and the popup stays open. If no scene was
            // tapped or nothing is checked, the listener receives an empty list.
            if (onConfirmListener!=null){
                setIds =new ArrayList<>();
                if (setMapBeanList!=null){
                    for (StrategyBean.DataBean.ShSetDataBean.ShSetMapBean bean : setMapBeanList) {
                        if (bean.isCheck())
                            setIds.add(bean);
                    }
                }
                onConfirmListener.confirm(setIds);
                dismiss();
            }
        });

        // The content fills the popup, and the popup is sized to the full screen width and height
        // that ScreenUtils reports.
        inflate.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setWidth(ScreenUtils.getScreenWidth());
        setHeight(ScreenUtils.getScreenHeight());
        setBackgroundDrawable(null);

        if (SCENE.equals(state)){
            showScene();
        }else if(TARGET.equals(state)){
            showTarget();
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener{
        void onSceneClick(StrategyBean.DataBean.ShSetDataBean shSetDataBean);
        void confirm(List<StrategyBean.DataBean.ShSetDataBean.ShSetMapBean> list);
    }

    /**
     * Shows the target grid, title and reset/confirm bar, and hides the scene grid; showScene does
     * the reverse. Both change only visibility and state, never the lists or flags.
     */
    public void showTarget() {
        state=TARGET;
        ll_opera.setVisibility(View.VISIBLE);
        noScrollGrid.setVisibility(View.GONE);
        targetScrollGrid.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
    }

    public void showScene(){
        state=SCENE;
        tv_title.setVisibility(View.GONE);
        ll_opera.setVisibility(View.GONE);
        noScrollGrid.setVisibility(View.VISIBLE);
        targetScrollGrid.setVisibility(View.GONE);
    }

    public String getState() {
        return state;
    }
}
