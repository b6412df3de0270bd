package com.lorvodex.lanbevio.nearby;

import nearby.NearbySearchBuilder;

/**
 * Adds no members: the nearby search screen needs nothing from its host (NearbySearchBuilder.Dependency is empty).
 */
public final class LinkerCallback implements NearbySearchBuilder.Dependency {
}
