// Stand-in for bigkoo Android-PickerView 2.x OptionsPickerView (legacy set): up to three linked wheels
// (NumberPickers) in a dialog; OK reports the three picked positions.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private ArrayList<T> options1;
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private String title;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    /**
     * linkage is ignored: the second and third wheels always follow the first here, where the
     * library keeps them independent when it is false.
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Ignored: each wheel stops at its ends, where the library lets a wheel wrap around when its
     * flag is true.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout root = new LinearLayout(context);
        final NumberPicker p1 = wheel(root, options1);
        final NumberPicker p2 = wheel(root, options2 == null ? null : options2.get(0));
        final NumberPicker p3 = wheel(root, options3 == null ? null : options3.get(0).get(0));
        NumberPicker.OnValueChangeListener link = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == p1 && options2 != null) {
                    fill(p2, options2.get(p1.getValue()));
                }
                if (options3 != null) {
                    fill(p3, options3.get(p1.getValue()).get(p2.getValue()));
                }
            }
        };
        p1.setOnValueChangedListener(link);
        p2.setOnValueChangedListener(link);
        new AlertDialog.Builder(context).setTitle(title).setView(root)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onOptionsSelect(p1.getValue(), p2.getValue(), p3.getValue());
                        }
                    }
                }).show();
    }

    private NumberPicker wheel(LinearLayout root, List<T> items) {
        NumberPicker picker = new NumberPicker(context);
        fill(picker, items);
        root.addView(picker, new LinearLayout.LayoutParams(0, -2, 1));
        return picker;
    }

    private static void fill(NumberPicker picker, List<?> items) {
        String[] names = new String[items == null || items.isEmpty() ? 1 : items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
    }
}
