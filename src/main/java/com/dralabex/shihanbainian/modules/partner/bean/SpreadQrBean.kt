/*
 * Groups code and msg strings with a Data payload and Args.
 */
package com.dralabex.shihanbainian.modules.partner.bean

data class SpreadQrBean(val code: String, val msg: String, val data: Data, val args: Args)
