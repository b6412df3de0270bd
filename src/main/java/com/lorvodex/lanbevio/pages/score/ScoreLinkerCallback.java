/*
 * Implements PageScoreDependency with no members, so PageScoreDialog can construct
 * PageScoreBuilder.
 */
package com.lorvodex.lanbevio.pages.score;

import lanbevio.score.PageScoreBuilder;

public final class ScoreLinkerCallback implements PageScoreBuilder.PageScoreDependency {
}
