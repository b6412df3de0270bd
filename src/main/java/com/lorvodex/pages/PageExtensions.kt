/*
 * Turns a page object into extras by reflection, walking from the page's own class up through its
 * superclasses and copying each instance field by the type of its value.
 */
package com.lorvodex.pages

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.lang.reflect.Modifier

/** The page's arguments as extras: each field of the page (not its url) under the field's name; null fields are left out. */
fun Page.toBundle(): Bundle {
    val bundle = Bundle()
    var type: Class<*>? = javaClass
    // The walk stops before Page itself, whose only field is the url.
    while (type != null && type != Page::class.java) {
        for (field in type.declaredFields) {
            // Statics, such as companion references, and synthetic fields are not page arguments.
            if (Modifier.isStatic(field.modifiers) || field.isSynthetic) {
                continue
            }
            // Kotlin properties are backed by private fields, so access has to be opened first.
            field.isAccessible = true
            // Order matters: String and boxed numbers are Serializable too, so they must match
            // before the Serializable case. A value of no listed type, null included, gets no key.
            when (val value = field.get(this)) {
                is String -> bundle.putString(field.name, value)
                is Int -> bundle.putInt(field.name, value)
                is Long -> bundle.putLong(field.name, value)
                is Boolean -> bundle.putBoolean(field.name, value)
                is Float -> bundle.putFloat(field.name, value)
                is Double -> bundle.putDouble(field.name, value)
                is Parcelable -> bundle.putParcelable(field.name, value)
                is Serializable -> bundle.putSerializable(field.name, value)
            }
        }
        type = type.superclass
    }
    return bundle
}
