package com.lorvodex.lanbevio.nearby;

import com.common.alioth.nearby.LinkerBuilder;

/**
 * Adds no members, so it only supplies whatever defaults LinkerBuilder.Callback itself defines.
 */
public final class LinkerCallback implements LinkerBuilder.Callback {
}
