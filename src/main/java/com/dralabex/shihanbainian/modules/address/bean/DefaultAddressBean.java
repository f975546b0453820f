/*
 * Response type that adds no fields or methods to BaseBean.
 */
package com.dralabex.shihanbainian.modules.address.bean;

import com.dralabex.shihanbainian.base.BaseBean;

public class DefaultAddressBean extends BaseBean {
}
