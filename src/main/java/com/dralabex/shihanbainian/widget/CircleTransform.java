package com.dralabex.shihanbainian.widget;

/**
 * Crops the image to a circle without a border.
 */
public class CircleTransform extends CircleBorderTransform {
    public CircleTransform() {
        super(0, 0);
    }
}
