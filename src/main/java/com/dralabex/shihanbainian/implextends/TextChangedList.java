package com.dralabex.shihanbainian.implextends;

import android.widget.TextView;

/**
 * Text-change callback that also says which field changed (ActivityHandle.setOnTextChanged).
 */
public interface TextChangedList {
    void onTextChanged(TextView txt, int start, int before, int count);
}
