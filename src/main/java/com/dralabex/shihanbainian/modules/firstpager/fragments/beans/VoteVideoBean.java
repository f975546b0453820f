/*
 * Adds no fields to BaseBean, so a vote reply carries only what the base type holds.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.beans;

import com.dralabex.shihanbainian.base.BaseBean;

public class VoteVideoBean extends BaseBean {
}
