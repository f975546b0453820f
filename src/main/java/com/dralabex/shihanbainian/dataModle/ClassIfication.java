package com.dralabex.shihanbainian.dataModle;

/**
 * A category of the category list (Category).
 */
public class ClassIfication {
}
