package com.dralabex.shihanbainian.modules.order;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The red-pack (bupiao) introduction: the web explanation dialog opened on its introduction URL.
 */
public class RedPackIntroDialog extends NewActivityDialog {

    public RedPackIntroDialog(@NonNull Context context, String url) {
        super(context, "", url);
    }
}
