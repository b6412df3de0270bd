package com.lorvodex.lanbevio.pages.secondary.questions;

import com.lorvodex.lanbevio.pages.secondary.page.SecondaryPageBuilder;

/**
 * 页面构建器的空依赖实现。
 */
public final class EmptyPageBuilderCallback implements SecondaryPageBuilder.SecondaryPageDependency {
}
