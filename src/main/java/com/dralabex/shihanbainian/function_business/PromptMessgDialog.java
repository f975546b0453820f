/*
 * A two-button prompt dialog shown at 70% of the screen width. The constructor inflates
 * promptmessg_dialog, puts the message in the first child TextView and colors both button
 * backgrounds. Each button calls its matching listener method and then dismisses the dialog. The
 * setters return the dialog so calls can be chained before showing.
 */
package com.dralabex.shihanbainian.function_business;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class PromptMessgDialog extends BaseDialog<PromptMessgDialog> {

    private LinearLayout inflateView;
    private TextView textView;
    private Button button1,button2;
    private PromptMessgListener messgListener;

    public PromptMessgDialog(Context context,String txt) {
        super(context);
        inflateView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.promptmessg_dialog, null);
        textView = (TextView) inflateView.getChildAt(0);
        textView.setText(txt);

        button1 = (Button)inflateView.findViewById(R.id.but_1);
        button2 = (Button)inflateView.findViewById(R.id.but_2);
        // Both button backgrounds must be GradientDrawable shapes, or these casts throw. The
        // colors are ARGB: 0xffc40000 is an opaque dark red and 0xffBBbbBB an opaque gray.
        GradientDrawable gd = (GradientDrawable) button1.getBackground();
        gd.setColor(0xffc40000);
        gd = (GradientDrawable) button2.getBackground();
        gd.setColor(0xffBBbbBB);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing and the dialog stays open; dismiss
                // runs only after the listener is called.
                if(messgListener!=null){
                    messgListener.OnBouttonOne(button1);
                    dismiss();
                }
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(messgListener!=null){
                    messgListener.OnBouttonTwo(button2);
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns this for chaining, e.g. new PromptMessgDialog(ctx,
     * txt).setOnPromptMessgListener(l).setButtonText(a, b).
     */
    public PromptMessgDialog setOnPromptMessgListener(PromptMessgListener messgListener){
        this.messgListener=messgListener;
        return this;
    }

    public PromptMessgDialog setDrawableColor(String color1,String color2){
        GradientDrawable gd= (GradientDrawable) button1.getBackground();
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
        // for unknown formats.
        gd.setColor(Color.parseColor(color1));
        gd= (GradientDrawable) button2.getBackground();
        gd.setColor(Color.parseColor(color2));
        return this;
    }

    public PromptMessgDialog setButtonText(String txt1,String txt2){
        button1.setText(txt1);
        button2.setText(txt2);
        return this;
    }

    @Override
    public View onCreateView() {
        widthScale(0.7f);
        return inflateView;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Subclasses must handle both buttons. Each method receives the button that was pressed.
     */
    public abstract static class PromptMessgListener{
        public abstract void OnBouttonOne(Button button);
        public abstract void OnBouttonTwo(Button button);
    }
}
