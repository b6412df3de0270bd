/*
 * A static-only holder of one fixed two-thread pool. The pool is created when the class loads and
 * shared by every caller.
 */
package app.comment.controller;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Owns the app's shared download threads. */
public final class CommentController {

    /** The threads DownloadHelper downloads on. */
    public static final ExecutorService downloader = Executors.newFixedThreadPool(2);

    private CommentController() {
    }
}
