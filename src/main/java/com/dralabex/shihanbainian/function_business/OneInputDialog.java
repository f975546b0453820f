/*
 * A dialog with a label, an input field and a button, shown at 70% of the screen width. Its views
 * are taken by position from the personaldata_dialog layout and exposed as public fields, so
 * callers set the texts and the click handling themselves.
 */
package com.dralabex.shihanbainian.function_business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class OneInputDialog extends BaseDialog<OneInputDialog> {

    private LinearLayout inflateView;
    public Button button;
    public TextView textView;
    public EditText editText;

    public OneInputDialog(Context context) {
        super(context);
        inflateView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.personaldata_dialog, null);
        // Children are read by index, so the layout's first three children must be a TextView, an
        // EditText and a Button in that order, or these casts throw.
        textView = (TextView) inflateView.getChildAt(0);
        editText = (EditText) inflateView.getChildAt(1);
        button = (Button) inflateView.getChildAt(2);


    }

    @Override
    public View onCreateView() {
        widthScale(0.7f);
        return inflateView;
    }

    @Override
    public void setUiBeforShow() {

    }

}
