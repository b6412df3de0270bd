/*
 * Callbacks that UserItemBinder's click consumers invoke for row, follow-button and live taps.
 */
package recommend.user;

import lanbevio.search.model.SearchUser;

public interface UserActionListener {
    void onItemClick(SearchUser data, int position);

    void onFollowClick(SearchUser data, int position);

    void onLiveClick(String liveLink);
}
