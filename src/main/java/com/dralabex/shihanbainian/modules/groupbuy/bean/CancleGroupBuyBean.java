/*
 * Adds no fields of its own, so callers read only what BaseBean carries.
 */
package com.dralabex.shihanbainian.modules.groupbuy.bean;

import com.dralabex.shihanbainian.base.BaseBean;

public class CancleGroupBuyBean extends BaseBean {
}
