// Stand-in for LoopView's selection listener, written for this build.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
