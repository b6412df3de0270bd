/*
 * Supplies the AppCompatActivity that a view uses as its lifecycle context.
 */
package search.page2;

import androidx.appcompat.app.AppCompatActivity;

public interface ActivityProvider {
	AppCompatActivity getLifecycleContext();
}
