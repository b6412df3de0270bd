package sku.page

import javax.inject.Scope

/** The Dagger scope of one product page (SkuBuilder.SkuComponent): its bindings live as long as the page. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SkuPageScope
