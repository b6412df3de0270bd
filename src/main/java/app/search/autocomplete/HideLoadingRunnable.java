/*
 * Stateless singleton Runnable that ends the autocomplete performance trace; the controller posts
 * it through SearchUtils.runOnIdle.
 */
package app.search.autocomplete;

import app.apm.trace.SearchPerfTracer;

public final class HideLoadingRunnable implements Runnable {
   public static final HideLoadingRunnable INSTANCE = new HideLoadingRunnable();

   @Override
   public final void run() {
      SearchPerfTracer.instance.endAutocompleteTrace();
   }
}
