/*
 * Gathers exceptions in a shared AtomicReference until one caller takes them and seals it with the
 * Termination marker, after which additions return false.
 */
package com.uber.autodispose;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class ExceptionHelper {
  // Marker stored once no further exceptions are accepted.
  public static final Throwable a = new Termination();

  /**
   * Swaps in the marker and returns the prior value: null if nothing was added, the marker itself
   * if already sealed.
   */
  public static Throwable a(AtomicReference<Throwable> atomicThrowable) {
    Throwable ex = atomicThrowable.get();

    if (ex != a) {
      ex = atomicThrowable.getAndSet(a);
    }
    return ex;
  }

  public static boolean a(AtomicReference<Throwable> atomicThrowable, Throwable t) {
    Throwable current;
    Throwable update;

    for (;;) {
      current = atomicThrowable.get();

      if (current == a) {
        return false;
      }

      if (current == null) {
        update = t;
      } else {
        // Later errors merge with earlier ones instead of replacing them.
        update = new CompositeException(current, t);
      }

      if (atomicThrowable.compareAndSet(current, update)) {
        return true;
      }
    }
  }

  public static final class Termination extends Throwable {
    public Termination() {
      super("No further exceptions");
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
      return this;
    }
  }
}
