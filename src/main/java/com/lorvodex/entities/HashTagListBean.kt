package com.lorvodex.entities

/** The hash tags of a text. */
class HashTagListBean {

    /** One hash tag: its name, as written between the two '#' marks. */
    class HashTag(val name: String = "")
}
