package com.lorvodex.redview.multiadapter
fun probe(a: MultiTypeAdapter, x: com.lorvodex.foundation.framework.v2.XhsActivity) { a.notifyDataSetChanged(); x.finish() }
