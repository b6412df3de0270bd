/*
 * Writes the action consumer into a UserItemController's field; DaggerUserItemComponent calls
 * injectConsumer last, after the presenter and both streams.
 */
package app.search.user;

import dagger.MembersInjector;

public final class UserItemControllerInjector implements MembersInjector<UserItemController> {
  @Override
  public void injectMembers(UserItemController instance) {
    // the component injects the consumer through injectConsumer
    throw new UnsupportedOperationException();
  }

  public static void injectConsumer(UserItemController instance, UserItemActionConsumer consumer) {
    instance.consumer = consumer;
  }
}
