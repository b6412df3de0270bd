/*
 * Pairs a link string with a mutable SkinModifyItem list, both empty by default.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites

import java.util.ArrayList

data class SkinModifyInfos(val link:String ="",val records:ArrayList<SkinModifyItem> = ArrayList())
