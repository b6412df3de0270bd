/*
 * Empty implementation of CommentListBuilder.Dependency, which the comments screen hands to its
 * builder.
 */
package com.lorvodex.lanbevio.pages.comment.activity;

import app.lanbevio.commentlist.CommentListBuilder;

public final class CommentLinkerListener implements CommentListBuilder.Dependency {
}
