// Stand-in for the lqr ImagePicker library's picked image: the image file's path.
package com.lqr.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
