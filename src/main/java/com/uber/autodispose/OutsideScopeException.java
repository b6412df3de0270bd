package com.uber.autodispose;

import lib.core.config.SearchTabSwitchMap;

/**
 * Exception signalling an operation outside of an active scope.
 */
public class OutsideScopeException extends RuntimeException {

  public OutsideScopeException(String message) {
    super(message);
  }

  // Stack traces are only captured when enabled.
  @Override
  public final synchronized Throwable fillInStackTrace() {
    // Returning this skips the cost of capturing frames.
    return SearchTabSwitchMap.isFillInStackTraceEnabled() ? super.fillInStackTrace() : this;
  }
}
