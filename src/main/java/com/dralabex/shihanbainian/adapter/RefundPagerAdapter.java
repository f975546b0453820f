/*
 * Presents exactly three fixed pages, each filled from the first BindBank in the shared list whose
 * type matches that page: page 0 takes type 2, page 1 takes type 3 and page 2 takes type 1.
 * Building a page also records in bindArray whether a match was found, and isBind reports that
 * flag. getItemPosition always returns POSITION_NONE, so each notifyDataSetChanged rebuilds every
 * page from the current list contents.
 */
package com.dralabex.shihanbainian.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.dataModle.BindBank;

import java.util.Iterator;
import java.util.List;

public class RefundPagerAdapter extends PagerAdapter {


    /**
     * One flag per page, written only when that page is instantiated; a page that has not been
     * built yet reads false.
     */
    private boolean[] bindArray = new boolean[]{false,false,false};

    public RefundPagerAdapter(List<BindBank> list) {
        // Stores the caller's list reference, so later changes to that list show up on the next
        // rebuild. The list must be non-null, because getBindBank iterates over it.
        this.list = list;
    }

    List<BindBank> list;

    // ViewPager中总共多少个界面
    @Override
    public int getCount() {
        return 3;
    }

    //instantiateItem指如何将指定的界面放到ViewPager里，
    //root是ViewPager，position指你应该放在第几页去
    @Override
    public Object instantiateItem(ViewGroup root, int position) {

        Context context = root.getContext();
        //设置需要展示的资源-文字说明，图片
        View pagerView = LayoutInflater.from(context).inflate(R.layout.refund_way, null);
        ViewHolder viewHolder = new ViewHolder(pagerView);
        // The lookup happens while the page is built, so bindArray stays in step with what the
        // page shows.
        BindBank bindBank = getBindBank(position);

        viewHolder.bindData(bindBank);
        //最后把需要显示的view放进ViewPager里面
        root.addView(pagerView);
        return pagerView;//对于instantiateItem方法，不仅要在方法内部将界面放进容器中，
        // 还要将展示的界面作为返回值返回。
    }

    @Override
    public void destroyItem(ViewGroup root, int position, Object object) {
        root.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    // 每页取对应类型的第一条绑定记录，并记录该页是否已绑定
    private BindBank getBindBank(int position){
        switch (position){
            case 0:
                for (BindBank bindBank:list){
                    int type = bindBank.getType();
                    if(type==2){
                        bindArray[0] = true;
                        return bindBank;
                    }
                }
                bindArray[0] = false;
                return null;
            case 1:
                for (BindBank bindBank:list){
                    int type = bindBank.getType();
                    if(type==3){
                        bindArray[1] = true;
                        return bindBank;
                    }
                }
                bindArray[1] = false;
                return null;
            case 2:
                for (BindBank bindBank:list){
                    int type = bindBank.getType();
                    if(type==1){
                        bindArray[2] = true;
                        return bindBank;
                    }
                }
                bindArray[2] = false;
                return null;
        }
        // Any position outside 0 to 2 returns null and leaves bindArray untouched.
        return null;
    }

    public boolean isBind(int position){
         // Throws ArrayIndexOutOfBoundsException for positions outside 0 to 2.
         return bindArray[position];
    }

    class ViewHolder {

        TextView etName;
        TextView etAccount;
        TextView etPhone;

        View pagerView;

        public ViewHolder(View pagerView) {
            this.pagerView = pagerView;
            etName = (TextView)pagerView.findViewById(R.id.et_name);
            etAccount = (TextView) pagerView.findViewById(R.id.et_account);
            etPhone = (TextView) pagerView.findViewById(R.id.et_phone);
        }

        private void bindData(BindBank bank){

            // A null bank means there is no record of this page's type, so all three fields are
            // set to empty text.
            if(bank==null){
                etName.setText("");
                etAccount.setText("");
                etPhone.setText("");
            }else{
                etName.setText(bank.getName());
                etAccount.setText(bank.getAccount());
                etPhone.setText(bank.getPhone());
            }
        }

    }
}
