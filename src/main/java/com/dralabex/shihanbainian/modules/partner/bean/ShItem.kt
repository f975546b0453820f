/*
 * Pairs a title with an image that SpreadQrAdapter shows per row.
 */
package com.dralabex.shihanbainian.modules.partner.bean

data class ShItem(val sh_title: String, val sh_image: String)
