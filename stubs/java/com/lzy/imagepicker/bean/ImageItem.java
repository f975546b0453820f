// Stand-in for the lzy ImagePicker's picked image, written for this build.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
